/*
 * Lets the user search for an address, pick a result, review it in a card beside a map, optionally
 * fix its geopoint by panning the map, and return the chosen PlaceAddress to the caller as JSON.
 * onCreate binds views, registers observers, parses the launch data and hands it to the view
 * model. onStart asks for location permission and loads the map asynchronously, and only then is
 * the view model told to start. From there the view model drives the screen through MapRender and
 * search events, which this activity turns into view-state changes. statusPlace records whether
 * the place/map mode is showing, so Back first returns to search before finishing.
 */
package com.oblania.wikimenu.features.places

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.oblania.wikimenu.R
import com.oblania.wikimenu.data.local.surces.HelpPreferencesDataSource
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.features.help.ShowCaseView
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.rootView
import com.oblania.wikimenu.ui.setInvisible
import com.oblania.wikimenu.ui.setVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lint is silenced for the location calls such as isMyLocationEnabled; permission is requested
 * through permissionHelper in onStart.
 */
@SuppressLint("MissingPermission")
class SearchAddressActivity : BaseActivity() {

    private lateinit var mapFragment: SupportMapFragment
    /**
     * Stays null until the getMapAsync callback runs; onStart uses that to decide whether to load
     * the map, and onMapRender drops any render that arrives earlier.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var marker: Marker
    private lateinit var placeView: AddressCardView

    @Inject
    lateinit var viewModel: SearchAddressViewModel

    @Inject
    lateinit var helpPreferences: HelpPreferencesDataSource

    @Inject
    lateinit var logApp: LogHelper

    /**
     * True while showPlace(true) is in effect; only showPlace writes it, and onBackPressed reads
     * it to choose between going back to search and finishing.
     */
    var statusPlace = false

    private lateinit var searchView: SearchPlaceView
    private lateinit var mapGroup: ViewGroup
    private lateinit var placeGroup: ViewGroup
    private lateinit var scopeIcon: ImageView
    private lateinit var actionClose: FloatingActionButton
    private lateinit var actionConfirm: MaterialButton
    private lateinit var guidelineMap: Guideline
    private lateinit var showCaseView: ShowCaseView

    /**
     * Lifecycle onCreate view
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        binViews()
        setObservers()
        val gson = Gson()
        val initData = intent.getInitData(gson)
        // When the launch data carries raw JSON, it is parsed into InitialAddressParams and
        // replaces data on a copy; otherwise the data is used unchanged.
        val data = if (initData.jsonData != null) initData.copy(
            data = gson.fromJson(
                initData.jsonData,
                InitialAddressParams::class.java
            )
        ) else initData
        // The view model receives the launch data and any saved state before the map exists, so it
        // must not need the map at this point.
        viewModel.onCreateView(data, savedInstanceState)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map)
        // Throws if the R.id.map fragment is missing or is not a SupportMapFragment.
        this.mapFragment = mapFragment as SupportMapFragment
        lifecycle.addObserver(viewModel)
    }

    /**
     * Lifecycle onStart view
     */
    override fun onStart() {
        super.onStart()
        // The map is assigned asynchronously, so a second onStart before the callback fires would
        // start another permission request and map load.
        if (googleMap == null) {
            permissionHelper.runWithPermissionFL(this) {
                startMap(it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its own state into the same bundle, which it gets back later
        // through onCreateView.
        viewModel.onSaveInstanceState(outState = outState)
    }

    private fun startMap(permission: Boolean) {
        val mapFragment = mapFragment
        // The view model is notified only after googleMap is assigned, so the renders it triggers
        // find a map instead of being dropped.
        mapFragment.getMapAsync { map ->
            googleMap = map
            log.info("max zoom: ${map.maxZoomLevel}, min zoom: ${map.minZoomLevel}")
            viewModel.onStartWithPermission(permission)
        }
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.placesComponent.inject(this)
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // In place or edit mode, Back returns to the search view; super is not called, which is
        // why MissingSuperCall is suppressed.
        if (statusPlace) {
            showPlace(false)
            return
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun binViews() {
        scopeIcon = findViewById(R.id.placeEditIcon)
        actionConfirm = findViewById(R.id.placeConfirmAction)
        guidelineMap = findViewById(R.id.guidelineMap)
        showCaseView = findViewById(R.id.searchPlaceShowcase)
        // helpPreferences is a lateinit injected field, so it must already be injected when
        // binViews runs or this access throws.
        showCaseView.helpPreferences = helpPreferences
        placeView = findViewById<AddressCardView>(R.id.placeView)
        // Must come before showPlace below, because showPlace toggles searchView.
        setupSearch()
        mapGroup = findViewById(R.id.mapGroupView)
        placeGroup = findViewById(R.id.placeGroupView)
        actionClose = findViewById(R.id.closeAction)
        // Runs last because showPlace touches every view bound above; the screen starts in search
        // mode.
        showPlace(false)

        placeView.setClickEditAdjustMap {
            log.debug("placeView.setClickEdit")
            viewModel.startAdjustGeopointInMap()
        }

        placeView.setClickEditAddress {
            showPlace(false)
        }
        searchView.onClickBack = {
            onBackPressed()
        }
    }

    /**
     * With place=true the map, the card and the close button show and search hides; with false the
     * reverse. Both cases hide the confirm button and the scope icon, which showEditGeopoint shows
     * again afterwards. The close listener is set only for true; with false the button is hidden,
     * so any old listener cannot fire.
     */
    private fun showPlace(place: Boolean) {
        log.debug("showPlace $place")
        mapGroup.setVisible(place)
        placeGroup.setVisible(place)
        searchView.setVisible(!place)
        actionClose.setVisible(place)
        actionConfirm.setVisible(false)
        scopeIcon.setInvisible(true)
        statusPlace = place
        if (place) {
            guidelineMap.setGuidelinePercent(0.6f)
            actionClose.setOnClickListener {
                showPlace(false)
            }
        }
    }

    /**
     * Builds on place mode, then hides the card and sets the guideline to 1.0, so the map gets the
     * full split. Confirm sends the camera target, or null if the map is not ready. On close,
     * backToSearch true leads to showPlace(false), meaning search; false returns to the place
     * card.
     */
    private fun showEditGeopoint(event: AdjustGeopointInMap) {
        showPlace(true)
        placeGroup.setVisible(false)
        actionConfirm.setVisible(true)
        scopeIcon.setInvisible(false)
        guidelineMap.setGuidelinePercent(1.0f)
        actionConfirm.setOnClickListener {
            val geopoint = googleMap?.cameraPosition?.target
            viewModel.confirmGeopoint(geopoint)
        }
        actionClose.setOnClickListener {
            showPlace(!event.backToSearch)
        }
    }

    private fun setupSearch() {
        searchView = findViewById(R.id.mapSearchView)
        searchView.onStart = {

        }
        searchView.onQuery = { query ->
            viewModel.searchAddress(query)
        }
    }

    /**
     * Set listeners to viewModel output actions
     */
    override fun setObservers() {
        // Progress and errors from the view model are routed through the shared base setup using
        // the mapProgress view.
        setupObservers(viewModel, findViewById(R.id.mapProgress))
        viewModel.onMapRender(this) {
            onMapRender(it)
        }
        viewModel.onSearchPlaceEvent(this) {
            // The when is a statement, so any event type not listed here is ignored without a
            // compile error.
            when (it) {
                is DisplayNewSearch -> onStartNewSearch(it)
                is SearchResult -> onQueryResult(it)
                is DisplaySelectedPlace -> onDisplaySelectedPlace(it)
                is UpdatePlace -> onUpdatePlace(it.actions)
                is ResultPlace -> onFinishResults(it.place)
                is AdjustGeopointInMap -> onEditGeopoint(it)
                is ErrorCurrentPosition -> onErrorCurrentPosition()
            }
        }
    }

    private fun onStartNewSearch(event: DisplayNewSearch) {
        log.debug("onStartNewSearch: $event")
        showPlace(false)
        // Picking a result hides search and shows progress until the view model answers; the cast
        // throws if the item is not a PlaceAddress.
        searchView.onClickPlace = {
            log.debug(" searchView.onClickPlace $it")
            searchView.setVisible(false)
            onProgressListener(true)
            viewModel.placeSelected(it as PlaceAddress)
        }
        searchView.setCountry(event.language, event.countryCode)
        searchView.setOnClickCountry { isParent, obj ->
            log.debug("setOnClickCountry $isParent")
            viewModel.countryFilter(isParent, obj)
        }
        // Started after the country filter is set, so the first query already uses
        // event.countryCode.
        searchView.startSearch()

        searchView.setOnClickAdjustInMap {
            viewModel.addressNotFound(it)
        }
        searchView.setBusiness(event.businessFilter)
        searchView.setOnClickBusiness { isParent, obj ->
            viewModel.businessFilter(isParent, obj)
        }
    }

    private fun onQueryResult(event: SearchResult) {
        log.debug("onSearchResult")
        searchView.update(event.list)
    }

    private fun onMapRender(mapRender: MapRender) {
        log.debug("onMapRender")
        val googleMap = googleMap ?: return
        // START_FOCUS jumps to the position without animation or marker. SELECTED_PLACE clears the
        // map, adds one marker, animates to zoom 19 and locks scrolling. EDIT_PLACE clears the
        // marker and unlocks scrolling, so the user pans the map and confirm reads its center.
        if (mapRender.type == RenderType.START_FOCUS) {
            val geopoint = LatLng(mapRender.place.latitude, mapRender.place.longitude)
            googleMap.isMyLocationEnabled = true
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(geopoint))
        } else if (mapRender.type == RenderType.SELECTED_PLACE) {
            val place = mapRender.place
            closeKeyboard(searchView.searchText)
            googleMap.clear()
            val geopoint = LatLng(place.latitude, place.longitude)
            marker = googleMap.addMarker(
                MarkerOptions().position(geopoint).title(place.name)
            )
            val cameraPosition = CameraPosition.Builder()
                .target(geopoint)
                .zoom(19f)
                .build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            googleMap.uiSettings.isScrollGesturesEnabled = false
        } else if (mapRender.type == RenderType.EDIT_PLACE) {
            val geopoint = LatLng(mapRender.place.latitude, mapRender.place.longitude)
            googleMap.clear()
            val cameraPosition = CameraPosition.Builder()
                .target(geopoint)
                .zoom(19f)
                .build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            googleMap.uiSettings.isScrollGesturesEnabled = true
            googleMap.isMyLocationEnabled = true
        }
    }

    private fun onDisplaySelectedPlace(event: DisplaySelectedPlace) {
        log.debug("onDisplaySelectedPlace")
        placeView.setPlace(event.place, event.actions)
        placeView.onChangeFormListener = {
            log.debug("onChangeFormListener $it")
            viewModel.formChanges(it)
        }
        placeView.setClickDone {
            // Empty or null details first show the help text and an alert; the place is submitted
            // only if the user accepts, otherwise the card stays editable.
            if (it.details.isNullOrEmpty()) {
                placeView.setHelpDetails()
                runWithAlert(
                    titleResId = R.string.place_confirm_empty_details_title,
                    messageResId = R.string.place_confirm_empty_details,
                    btnAcceptResId = R.string.action_continue
                ) {
                    // The done action is disabled before submitting so a second tap cannot send
                    // another done until an UpdatePlace event re-enables it through actions.done.
                    placeView.setActionEnable(false)
                    viewModel.done(it)
                }
            } else {
                placeView.setActionEnable(false)
                viewModel.done(it)
            }
        }
        showPlace(true)
    }

    private fun onUpdatePlace(actions: PlaceCardActions) {
        placeView.setActionEnable(actions.done)
    }

    private fun onEditGeopoint(event: AdjustGeopointInMap) {
        closeKeyboard(searchView)
        showEditGeopoint(event)
        // The showcase is pointed at scopeIcon 500 ms after the edit view is shown; lifecycleScope
        // cancels this if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            showCaseView.setHelpAdjustInMap(scopeIcon)
        }
    }

    private fun onFinishResults(placeAddress: PlaceAddress) {
        log.debug("onFinishResults $placeAddress")
        val intent = Intent()
        // The caller receives the place as a Gson JSON string under the "results" extra and must
        // parse it back into a PlaceAddress.
        val values = Gson().toJson(placeAddress)
        val bundle = Bundle()
        bundle.putString("results", values)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onErrorListener(error: ErrorData) {
        solveOnError(error)
    }

    private fun onErrorCurrentPosition() {
        Dialog.snackbar(rootView, R.string.error_location, 0)
    }

}
