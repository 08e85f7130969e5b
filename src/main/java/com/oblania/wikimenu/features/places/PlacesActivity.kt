/*
 * Screen that lists places so the user can pick one: the injected PlacesViewModel sends
 * UpdatePlacesList events that fill the searchable list, and choosing a place returns it to the
 * caller as JSON and closes the screen. Edit menu actions and the create button open
 * EditPlaceActivity, and its OK result triggers a reload through viewModel.onResume, as every
 * onStart does. The create button stays disabled until the first list event supplies a location.
 */
package com.oblania.wikimenu.features.places

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.listsearch.ListSearchView
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.setExtendedEnable
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject

class PlacesActivity :
    BaseActivity() {

    @Inject
    lateinit var viewModel: PlacesViewModel

    private lateinit var listSearchView: ListSearchView

    private lateinit var newPlaceAction: ExtendedFloatingActionButton

    private lateinit var help: HelpEmptyListCardView

    private var location: String? = null

    // The list is fetched again when the editor answers with the created or changed place.
    private val launcherEditPlace =
        getActivityLauncher<EditPlaceActivity, PlaceEntity>(SolveResult<PlaceEntity>().onActivityResultOk { viewModel.onResume() })

    /**
     * Views are bound before observers are set because the observer callbacks use listSearchView,
     * help and newPlaceAction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_places)
        binViews()
        setObservers()
        val init = getInitDataFromIntent(intent)
        viewModel.onCreateView(init, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the list is requested again on every
        // return and not only on first start.
        viewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        super.onInject(appComponent)
        appComponent.placesComponent.inject(this)
    }

    override fun binViews() {
        setupSearch()
        help = findViewById(R.id.placesHelp)
        help.setVisible(false)
        newPlaceAction = findViewById(R.id.newPlaceFab)
        newPlaceAction.setExtendedEnable(false)
        newPlaceAction.setOnClickListener { launchCreatePlace() }
    }

    override fun setObservers() {
        super.setObservers()
        val progress: ProgressBar = findViewById(R.id.placesProgress)
        setupObservers(viewModel, progress)
        viewModel.onPlacesEvent(this) { onPlacesEvent(it) }
    }

    private fun setupSearch() {
        listSearchView = findViewById(R.id.mapSearchView)
        // Queries are forwarded to searchQuery; start and close trigger nothing.
        listSearchView.onStart = {  }
        listSearchView.onClickPlace = { onClickPlace(it as PlaceEntity) }
        listSearchView.onClickAction = { item, place ->
            onClickActionPlace(item, place)
        }
        listSearchView.onQuery = { viewModel.searchQuery(it) }
        listSearchView.onClose = {  }
        listSearchView.onBack = { onBackPressed() }
        listSearchView.showToolbarItem = true
    }

    private fun onPlacesEvent(event: PlacesEvent) {
        // Only UpdatePlacesList is acted on; any other PlacesEvent subclass is ignored.
        when (event) {
            is UpdatePlacesList -> updateList(event)
            else -> {
            }
        }
    }

    private fun updateList(event: UpdatePlacesList) {
        location = event.location
        listSearchView.update(event.filterList)
        newPlaceAction.setExtendedEnable(true)
        // The help card follows the full places list, not filterList, so it stays hidden when a
        // search simply matches nothing.
        help.setVisible(event.places.isNullOrEmpty())
    }

    private fun onClickActionPlace(item: MenuItem?, place: PlaceInfo) {
        if (item != null) {
            when (item.itemId) {
                R.id.actionEdit -> launchEditPlace(place)
                else -> {
                }
            }
        }
    }

    private fun onClickPlace(info: PlaceEntity) {
        val intent = Intent()
        // The chosen place goes back to the caller as a Gson JSON string under the "results"
        // extra, with RESULT_OK.
        val results = Gson().toJson(info)
        val bundle = Bundle()
        bundle.putString("results", results)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun launchCreatePlace() {
        // Nothing happens while location is null or empty, which holds until the first
        // UpdatePlacesList arrives; the new place is launched with that location id.
        location?.let {
            if (it.isNotEmpty()) {
                launcherEditPlace.launch(InitData(Action.NEW, locationId = it))
            }
        }
    }

    private fun launchEditPlace(place: PlaceInfo) {
        place.let {
            // Items given to the list must be PlaceEntity, since this cast, like the one in
            // onClickPlace, throws otherwise.
            it as PlaceEntity
            launcherEditPlace.launch(InitData(Action.EDIT, placeId = it.id))
        }
    }

}
