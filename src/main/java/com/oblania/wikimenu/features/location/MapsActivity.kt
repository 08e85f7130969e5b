/*
 * Lets the user search for a place on a map, pick it and return it to the calling screen. onCreate
 * injects dependencies, binds the views and registers observers, then passes the view model the
 * InitData parsed from the "params" extra and requests the map asynchronously. MapSearchView
 * callbacks forward starts, queries and picks to the view model. The view model answers through
 * onSearchResult, which drives the search view's status and list, and through onMapRender, which
 * moves the camera or shows a selected place. Tapping the place card ends the activity with
 * RESULT_OK.
 */
package com.oblania.wikimenu.features.location

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.custom.MapSearchView
import com.oblania.wikimenu.ui.custom.PlaceCardView
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setGone
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import javax.inject.Inject

class MapsActivity : BaseActivity() {
    /**
     * Supplies the view model factory; it must be injected before viewModel is first read.
     */
    @Inject lateinit var viewModelFactory: MapFactory
    @Inject lateinit var logApp: LogHelper

    private lateinit var googleMap: GoogleMap
    private lateinit var marker: Marker

    private lateinit var mapSearchView: MapSearchView
    private lateinit var selectedPlace: PlaceCardView
    private lateinit var mapFragment: SupportMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
        setContentView(R.layout.activity_map)
        binViews()
        setObservers()
        // The JSON in the "params" extra becomes InitData and goes to the view model together with
        // any saved state.
        viewModel.onCreateView(Gson().fromJson(intent?.extras?.getString("params") ?: "",
                InitData::class.java), savedInstanceState)

        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        startMap()
    }

    private fun startMap() {
        // googleMap is assigned only inside this callback, and viewModel.startMap runs after that
        // assignment, so render events started there can use the map.
        mapFragment.getMapAsync {
            googleMap = it
            log.info("max zoom: " + googleMap.maxZoomLevel + ", min zoom: " + googleMap.minZoomLevel)
            viewModel.startMap()
        }
    }

    override fun inject() {
        (application as DaggerApp).appComponent.getEditLocationComponent().inject(this)
    }

    override fun binViews() {
        setupSearch()
        selectedPlace = findViewById(R.id.placeView)
        // Returns the chosen place to the caller as JSON under "results"
        selectedPlace.setClickAction {
            val resultIntent = Intent()
            val jsonString = Gson().toJson(it)
            val bundle = Bundle()
            bundle.putString("results", jsonString)
            resultIntent.putExtras(bundle)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun setupSearch() {
        mapSearchView = findViewById(R.id.mapSearchView)
        mapSearchView.setOnStart {
            // Hides the place card while the search list is in use.
            findViewById<PlaceCardView>(R.id.placeView).setGone(true)
            viewModel.findCurrentLocation()
        }
        mapSearchView.setOnClickPlace { viewModel.select(it) }
        // An empty query falls back to the list of places near the current location.
        mapSearchView.setOnQuery {
            if (it.isNotEmpty()) {
                viewModel.searchQuery(it)
            } else {
                viewModel.findCurrentLocation()
            }
        }
        // Calls showSelected with its default argument, which restores the place the card already
        // holds, or leaves the map cleared when it holds none.
        mapSearchView.setOnClose {
            showSelected()
        }
        mapSearchView.setOnBack {
            onBackPressed()
        }
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById<ProgressBar>(R.id.mapProgress))
        viewModel.onMapRender(this) { onMapRender(it) }
        viewModel.onSearchResult(this) { onSearchResult(it) }
    }

    private fun onMapRender(mapRender: MapRender) {
        // START_FOCUS keeps the current zoom, turns on the my-location layer and puts focus in the
        // search field; SELECTED_PLACE draws the place instead.
        if (mapRender.type == RenderType.START_FOCUS) {
            val cameraPosition = LatLng(mapRender.place.latitude, mapRender.place.longitude)
            googleMap.isMyLocationEnabled = true
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(cameraPosition))
            mapSearchView.searchText.requestFocus()
        } else if (mapRender.type == RenderType.SELECTED_PLACE) {
            showSelected(mapRender.place)
        }
    }

    /**
     * The default reads the card's current place, so a call with no arguments redraws whatever the
     * card shows.
     */
    private fun showSelected(
        placeInfo: PlacesInfo? = findViewById<PlaceCardView>(R.id.placeView).placeInfo
    ) {
        closeKeyboard(mapSearchView.searchText)
        // Clearing first leaves at most one marker on the map.
        googleMap.clear()
        findViewById<PlaceCardView>(R.id.placeView).setGone(true)
        if (placeInfo != null) {
            val cameraPosition = LatLng(placeInfo.latitude, placeInfo.longitude)
            marker = googleMap.addMarker(MarkerOptions().position(cameraPosition).title(placeInfo.name))
            // The camera animates to the place at zoom level 17.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition, 17f))
            findViewById<PlaceCardView>(R.id.placeView).setGone(false)
            findViewById<PlaceCardView>(R.id.placeView).setPlace(placeInfo)
        }
    }

    /**
     * CURRENT_LIST and QUERY_LIST both refresh the list, but only the query result passes the list
     * to its status view.
     */
    private fun onSearchResult(searchResult: SearchResult) {
        when (searchResult.status) {
            SearchType.SEARCHING_CURRENT -> mapSearchView.status.searchingCurrent()
            SearchType.SEARCHING_QUERY -> mapSearchView.status.searchingQuery()
            SearchType.LOADING_PLACE -> mapSearchView.status.loadingPlace()
            SearchType.CURRENT_LIST -> {
                mapSearchView.status.foundCurrent()
                mapSearchView.update(searchResult.list)
            }
            SearchType.QUERY_LIST -> {
                mapSearchView.status.foundQuery(searchResult.list)
                mapSearchView.update(searchResult.list)
            }
            SearchType.HIDE -> mapSearchView.status.end()
            SearchType.SEARCHING_ERROR -> mapSearchView.status.searchError()
            else -> { }
        }
    }

    override fun onErrorListener(error: ErrorData) {
        // The base class gets the first chance to handle the error; any code other than the two
        // below is ignored here.
        if (solveOnError(error)) return
        when (error.code) {
            // Code 5000 marks the search as failed and runs startMap again through the permission
            // helper.
            5000 -> {
                mapSearchView.status.searchError()
                permissionHelper.runWithPermissionFL(this) { startMap() }
            }
            // Code 5002 marks a location failure and shows a snackbar through the same helper.
            5002 -> {
                mapSearchView.status.searchLocationError()
                permissionHelper.runWithPermissionFL(this) {
                    Dialog.snackbar(getRootView(), R.string.error_location, 0)
                }
            }
        }
    }

    /**
     * Created lazily with the injected factory; setObservers is its first use, and it runs after
     * inject.
     */
    private val viewModel: MapViewModel by viewModels { viewModelFactory }
}
