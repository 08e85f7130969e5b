/*
 * Runs the home screen: a bottom navigation bar switches between a contents fragment and a store
 * fragment, an app bar autocomplete picks the current location, and a bottom sheet offers creation
 * and sharing actions. Three injected view models drive it: setObservers subscribes to their
 * streams, and the activity reacts to navigation, location, launch and error events and sends user
 * choices back to them. Every screen opened from here gets an InitData serialized with Gson under
 * the "params" extra; screens started for a result report back through onActivityResult, which
 * tells homeViewModel which page to resume. currentTapFragment and currentLocation are the state
 * that keep the bar's selection and the sheet's actions tied to the visible page and the chosen
 * location.
 */
package com.oblania.wikimenu.features.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.oblania.wikimenu.R
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.map.toListLocationsInfo
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.HelpAction
import com.oblania.wikimenu.domine.HelpActionHome
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.additions.AdditionsActivity
import com.oblania.wikimenu.features.banner.EditBannerActivity
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.bills.ResultPurchase
import com.oblania.wikimenu.features.bills.showMaxEditionPages
import com.oblania.wikimenu.features.bills.showMaxSubscriptionPages
import com.oblania.wikimenu.features.board.BoardActivity
import com.oblania.wikimenu.features.help.ShowCaseView
import com.oblania.wikimenu.features.links.LinksActivity
import com.oblania.wikimenu.features.location.LocationActivity
import com.oblania.wikimenu.features.location.SettingsLocationActivity
import com.oblania.wikimenu.features.menu.Actions
import com.oblania.wikimenu.features.menu.EditMenuActivity
import com.oblania.wikimenu.features.menu.LocationsAutoAdapter
import com.oblania.wikimenu.features.report.ReportActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.custom.ContainersSheetDialog
import com.oblania.wikimenu.ui.custom.HomeAppBarLayout
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.getIntentActionView
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.resizeIcon
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import javax.inject.Inject

/**
 * The overridden launch, status and error methods below are the members these implemented
 * interfaces require, so fragments and helpers can ask this activity to open screens.
 */
class HomeActivity : BaseActivity(), HomeStatus, HomeAppBar,
    HomeActions, LauncherLocation {

    @Inject
    lateinit var endpoints: Endpoints

    @Inject
    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var infoViewModel: InfoViewModel

    @Inject
    lateinit var containerViewModel: ContentsViewModel

    @Inject
    lateinit var tracker: TrackerEvents

    /**
     * Set from the sign status stream and from a successful auth result; hasUser only reports
     * whether it is non-null.
     */
    private var user: UserApp? = null;

    /**
     * Help overlay; while it is showing, back closes it instead of leaving the screen.
     */
    private lateinit var homeShowcase: ShowCaseView

    override lateinit var homeAppBar: HomeAppBarLayout

    private lateinit var navigateView: BottomNavigationView

    /**
     * Replaced on every location event; while null, preview, share and new banner are disabled in
     * the more-actions sheet.
     */
    override var currentLocation: LocationEntity? = null
        private set

    /**
     * Last location event received; its brandSize decides whether the sheet allows a new banner.
     */
    internal var locationEvent: LocationActions? = null

    /**
     * Created in setupAutoLocation during binViews, so it exists before any location event can
     * arrive.
     */
    private lateinit var locationsAutoAdapter: LocationsAutoAdapter

    override fun onBackPressed() {
        if (!homeShowcase.isShowed()) {
            super.onBackPressed()
        } else {
            homeShowcase.close()
        }
    }

    /**
     * Views must be bound before observers are set, because the observers reach navigateView,
     * homeAppBar and the help button. The home view model starts from the intent's InitData, while
     * the info view model always starts from an empty InitData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        binViews()
        setObservers()
        val data = getInitDataFromIntent(this.intent)
        homeViewModel.onCreateView(data, savedInstanceState)
        infoViewModel.onCreateView(InitData(), savedInstanceState)
        tracker.home()
    }

    /**
     * The home view model resumes on every onResume, including after returning from a launched
     * screen.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.onResume()
    }

    /**
     * The info view model is refreshed in onStart rather than onResume.
     */
    override fun onStart() {
        super.onStart()
        infoViewModel.onResume()
    }

    override fun onInject(appComponent: AppComponent) {
        appComponent.homeComponent.inject(this)
    }

    /**
     * Errors from the purchase wall are only logged. A non-null purchase is passed to the info
     * view model and confirmed with a snackbar; a null result does nothing.
     */
    override fun providerActivityWallResult(): SolveResult<ResultPurchase> {
        return SolveResult<ResultPurchase>()
            .onActivityResultError { error ->
                log.error(error.message)
            }
            .onActivityResultOk { resultsPurchase ->
                log.debug(resultsPurchase.toString())
                if (resultsPurchase != null) {
                    infoViewModel.notifyResults(resultsPurchase)
                    val rootView = this@HomeActivity.getRootView()
                    val message = getString(R.string.message_subscription_success)
                    Dialog.snackbar(rootView, message, 0)
                }
            }
    }

    /**
     * Errors from the home and container view models go through onErrorListener, which also
     * handles edition limits; store errors take the lighter onStoreErrorListener path.
     */
    override fun setObservers() {
        homeViewModel.onError(this) { onErrorListener(it) }
        homeViewModel.onSigStatus(this) { user = it.user }

        // The help button gets a click action only when the config carries a non-empty phoneHelp;
        // otherwise it keeps no help listener from here.
        val helpFab = findViewById<FloatingActionButton>(R.id.helpFab)
        homeViewModel.onLocations(this) { onLocationsChange(it) }
        // Navigation events come in three kinds: open the orders board, switch the home page, or
        // warn that there is no catalogue.
        homeViewModel.onNavigation(this) {
            when (it) {
                is LaunchOrders -> onLaunchOrder(it)
                is StatusHome -> onStatusHome(it)
                is NotCatalogue -> onNotCatalogue(it)
            }
        }
        homeViewModel.onConfigEntity(this) {
            if (!it.phoneHelp.isNullOrEmpty()) {
                helpFab.setOnClickHelp { launchWhatsApp(it.phoneHelp) }
            }
        }

        infoViewModel.onError(this) { onStoreErrorListener(it) }

        containerViewModel.onError(this) { onErrorListener(it) }
        containerViewModel.onLaunch(this) { onLaunch(it) }
        containerViewModel.onAction(this) { onAction(it) }
    }

    /**
     * The selection listener is installed here, so later calls to setSelectedItemId go through
     * onItemSelected. The create item loses its title, and the icon at index 2 is resized to 38dp.
     */
    override fun binViews() {
        homeShowcase = findViewById(R.id.homeShowcase)
        homeAppBar = findViewById(R.id.homeAppBar)
        navigateView = findViewById<BottomNavigationView>(R.id.homeBottomNavigatorView).apply {
            setSelectedItemId(0)
            setOnNavigationItemSelectedListener { onItemSelected(it) }
        }
        setupAutoLocation()
        navigateView.menu.findItem(R.id.navigation_create).title = null
        navigateView.resizeIcon(index = 2, sizeDp = 38f)
    }


    /**
     * The return value tells the navigation bar whether to mark the tapped item as selected.
     * Settings and orders return false and put the selection back on currentTapFragment, so the
     * highlight stays on the page actually shown. Store and create pass through the
     * unsaved-changes check first; contents switches without it.
     */
    private fun onItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_store -> {
                runCheckingChangesDialog {
                    homeViewModel.selectShop()
                }
            }
            R.id.navigation_contents ->
                homeViewModel.selectContent()
            R.id.navigation_settings -> {
                runCheckingChangesDialog {
                    launchSettings(currentLocation?.id)
                    navigateView.setSelectedItemId(currentTapFragment)
                }
                // False is returned right away, even while the unsaved-changes dialog may still be
                // open.
                return false
            }
            R.id.navigation_orders -> {
                navigateView.setSelectedItemId(currentTapFragment)
                homeViewModel.showOrder()
                return false
            }
            R.id.navigation_create -> {
                runCheckingChangesDialog {
                    showMoreActions(currentLocation)
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Menu id of the page last shown (contents or store); 0 until a page has been shown. It is
     * used to restore the bar after taps that open other screens.
     */
    private var currentTapFragment: Int = 0
    private fun onLaunchOrder(it: LaunchOrders) {
        launchOrders(it.locationId)
    }

    private fun onNotCatalogue(it: NotCatalogue) {
        runWithAlertInfo(R.string.board_label_order_manager, R.string.board_label_not_catalogue)
    }

    /**
     * Only the contents and store pages swap the fragment here; any other page is ignored.
     */
    private fun onStatusHome(it: StatusHome) {
        when (it.page) {
            HomePage.CONTENTS -> onContentSelected()
            HomePage.STORE -> onInfoSelected()
            else -> {}
        }
    }

    /**
     * showFragment does nothing if a ContentsFragment is already visible. The bar is reselected,
     * and the app bar reset, only when the bar or the stored tab disagree with contents. For
     * example, coming from the store, currentTapFragment is still the store id, so the bar moves
     * to contents before currentTapFragment is updated.
     */
    private fun onContentSelected() {
        log.info("ContentSelected")
        showFragment(ContentsFragment())
        if (navigateView.selectedItemId != currentTapFragment || currentTapFragment != R.id.navigation_contents) {
            navigateView.setSelectedItemId(R.id.navigation_contents)
            homeAppBar.setAuto()
        }
        currentTapFragment = R.id.navigation_contents
    }

    /**
     * Same steps as onContentSelected for the store page, but the app bar is left as it is.
     */
    private fun onInfoSelected() {
        log.info("InfoSelected")
        showFragment(InfoFragment())
        if (navigateView.selectedItemId != currentTapFragment || currentTapFragment != R.id.navigation_store) {
            navigateView.setSelectedItemId(R.id.navigation_store)
        }
        currentTapFragment = R.id.navigation_store
    }

    /**
     * Picking an entry hands its list position to onClickSelectLocation; the focus listener is set
     * but does nothing.
     */
    private fun setupAutoLocation() {
        val locationsAutoComplete = homeAppBar.locationsAuto
        locationsAutoAdapter = LocationsAutoAdapter(this, R.layout.item_auto_location)
        locationsAutoComplete.setAdapter(locationsAutoAdapter)
        locationsAutoComplete.setOnItemClickListener { _, _, position, _ ->
            onClickSelectLocation(position)
        }
        locationsAutoComplete.setOnFocusChangeListener { _, _ -> }
    }

    /**
     * A null adapter item is ignored. An item without an id still updates the text and the adapter
     * but never reaches the view model.
     */
    private fun onClickSelectLocation(position: Int) {
        val locationsAutoComplete = homeAppBar.locationsAuto
        val item = locationsAutoAdapter.getItem(position)
        item?.let {
            locationsAutoComplete.setText(locationsAutoAdapter.getLocationName(it))
            locationsAutoAdapter.notifyOnItemClick(locationsAutoComplete, position)
            item.id?.let {
                homeViewModel.updateLocation(it)
            }
        }
    }

    /**
     * Dispatches launch requests from the container view model by code. NEW_BANNER is dropped when
     * there is no location id, and unknown codes are ignored.
     */
    private fun onLaunch(initData: InitData) {
        when (initData.launch) {
            InitData.NEW_LOCATION -> launchNewLocation()
            InitData.EDIT_MENU -> {
                launchEditMenu(initData.containerUid)
            }
            InitData.NEW_MENU -> {
                launchNewMenu(initData.locationId)
            }
            InitData.NEW_BANNER -> {
                initData.locationId?.let { launchNewBanner(it) }
            }
        }
    }

    override fun hasUser(): Boolean {
        return user != null
    }

    /**
     * Same pattern as every launcher here: InitData to JSON under "params". The NEW_MENU request
     * code makes onActivityResult return to the contents page.
     */
    override fun launchNewMenu(locationId: String?) {
        val intent = Intent(this, EditMenuActivity::class.java)
        val data = InitData(action = Action.NEW, locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.NEW_MENU)
    }

    /**
     * Builds the same editor intent and request code as launchNewMenu, so its result is handled
     * the same way.
     */
    override fun launchNewService(locationId: String?) {
        val intent = Intent(this, EditMenuActivity::class.java)
        val data = InitData(action = Action.NEW, locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.NEW_MENU)
    }

    /**
     * The NEW_BANNER code sends the result back to the contents page, like the menu requests.
     */
    override fun launchNewBanner(locationId: String) {
        val intent = Intent(this, EditBannerActivity::class.java)
        val data = InitData(action = Action.NEW, locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.NEW_BANNER)
    }

    /**
     * Only a RESULT_OK from this request switches the home to the locations page; a cancel is
     * ignored.
     */
    override fun launchNewLocation() {
        val intent = Intent(this, LocationActivity::class.java)
        val data = InitData(action = Action.NEW)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.NEW_LOCATION)
    }

    /**
     * Started without a result, so nothing in onActivityResult reacts to it; the location id may
     * be null.
     */
    override fun launchSettings(locationId: String?) {
        val intent = Intent(this, SettingsLocationActivity::class.java)
        val data = InitData(action = Action.EDIT, locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun launchReport(locationId: String) {
        val intent = Intent(this, ReportActivity::class.java)
        val data = InitData(locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        tracker.home("open_report")
        startActivity(intent)
    }


    override fun launchAdditions(locationId: String) {
        val intent = Intent(this, AdditionsActivity::class.java)
        val data = InitData(action = Action.EDIT_ADDITION, locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        tracker.home("open_additions")
        startActivity(intent)
    }

    /**
     * Besides returning to contents, an EDIT_MENU error with code 10400 sends the home to the
     * store page.
     */
    override fun launchEditMenu(containerUid: Long) {
        val intent = Intent(this, EditMenuActivity::class.java)
        val data = InitData(action = Action.EDIT, containerUid = containerUid)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.EDIT_MENU)
    }

    /**
     * The banner is identified by the container's uid alone, without a location id.
     */
    override fun launchEditBanner(container: ContainerEntity) {
        val intent = Intent(this, EditBannerActivity::class.java)
        val data = InitData(action = Action.EDIT, containerUid = container.uid!!)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivityForResult(intent, InitData.EDIT_BANNER)
    }

    override fun launchOrders(locationId: String) {
        val intent = Intent(this, BoardActivity::class.java)
        val data = InitData(locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        tracker.home("orders")
        startActivity(intent)
    }

    /**
     * For the four content requests, both OK and cancel return to the contents page, carrying the
     * location of the ContainerEntity under "results" when present. For example, backing out of
     * the menu editor with no extras gives resumeWith(CONTENTS, null). The EDIT_MENU error branch
     * comes before the general error branch, so EDIT_MENU errors never reach onErrorListener; only
     * code 10400 there has an effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) && (requestCode == InitData.NEW_MENU
                    || requestCode == InitData.EDIT_MENU
                    || requestCode == InitData.NEW_BANNER
                    || requestCode == InitData.EDIT_BANNER)
        ) {
            val result =
                data?.extras?.getString("results")?.let { Gson().fromJson(it, ContainerEntity::class.java) }
            val location = result?.location
            homeViewModel.resumeWith(HomePage.CONTENTS, location)
        } else if (resultCode == Activity.RESULT_OK && requestCode == InitData.NEW_LOCATION) {
            homeViewModel.resumeWith(HomePage.LOCATIONS)
        } else if (resultCode == InitData.RESULT_ERROR && requestCode == InitData.EDIT_MENU) {
            val result = data?.extras?.getString("results")
                ?.let { Gson().fromJson(it, ErrorData::class.java) }
            if (result!!.code == 10400) {
                homeViewModel.resumeWith(HomePage.STORE)
            }
        } else if (resultCode == InitData.RESULT_ERROR) {
            val result = data?.extras?.getString("results")
                ?.let { Gson().fromJson(it, ErrorData::class.java) }
            onErrorListener(result!!)
        }
    }

    /**
     * On success the signed-in user is stored directly; failures are logged and shown through
     * onErrorListener.
     */
    override fun resultsAuthActivity(): SolveResult<UserApp> {
        return SolveResult<UserApp>().onActivityResultError {
            log.error(it.message)
            onErrorListener(it)
        }.onActivityResultOk {
            user = it
        }
    }

    /**
     * Store errors get only the base handling, without the edition-limit dialogs.
     */
    private fun onStoreErrorListener(error: ErrorData) {
        solveOnError(error)
    }

    /**
     * Base handling goes first; when solveOnError reports it handled the error, nothing else runs.
     * Code 10400 means a creation limit: locations and banners go straight to the purchase wall,
     * while pages ask first, showing the limit's max. Code 10401 only shows the page edition
     * limit. File format and read errors show one message; any other code is left unhandled.
     */
    override fun onErrorListener(error: ErrorData) {
        if (solveOnError(error)) {
            return
        }
        if (error.code == 10400) {
            // Serializing error.data and parsing it again turns whatever shape it was parsed into
            // (for example a generic map) into an EditionLimits.
            val limits = Gson().let { it.fromJson(it.toJson(error.data), EditionLimits::class.java) }
            when (limits.requestType) {
                ResourceType.LOCATION -> {
                    launchPurchaseWall(ResourceType.LOCATION)
                }
                ResourceType.PAGE -> {
                    MaterialAlertDialogBuilder(this).showMaxSubscriptionPages(limits.max) {
                        if (it) {
                            launchPurchaseWall(limits.requestType)
                        }
                    }
                }
                ResourceType.BANNER -> {
                    launchPurchaseWall(ResourceType.BANNER)
                }
                else -> {}
            }
        } else if (error.code == 10401) {
            val limits = Gson().let { it.fromJson(it.toJson(error.data), EditionLimits::class.java) }
            when (limits.requestType) {
                ResourceType.PAGE -> {
                    MaterialAlertDialogBuilder(this).showMaxEditionPages(limits.max)
                }
                else -> {}
            }
        } else if (error.code == ErrorData.FILE_BAD_FORMAT || error.code == ErrorData.FILE_READ) {
            runNotifyError(R.string.error_file_bad_format)
        }
    }

    /**
     * Stores the event and the selected location, then fills the dropdown with the other
     * locations. For example, with locations A, B and C and B selected, the field shows B and the
     * list holds A and C. With no selection, the field gets the no-store icon and the list holds
     * every location.
     */
    private fun onLocationsChange(locationActions: LocationActions) {
        log.debug("onLocationsChange")
        locationEvent = locationActions
        currentLocation = locationActions.entity

        navigateView.menu.findItem(R.id.navigation_orders)
        val selected = currentLocation
        val items = if (selected != null) {
            val text = selected.name
            homeAppBar.locationsAuto.setText(text)
            homeAppBar.locationsInput.setStartIconDrawable(R.drawable.ic_round_store_24)
            homeAppBar.clearFocus()
            containerViewModel.find(selected.toLocationInfo())
            locationActions.locations.filter { it.id != selected.id }
        } else {
            homeAppBar.locationsInput
                .setStartIconDrawable(R.drawable.ic_not_store_black_24dp)
            locationActions.locations
        }

        val locationsAutoComplete = homeAppBar.locationsAuto
        // The dropdown and its end icon are enabled only when there is something to pick; a single
        // selected location leaves the list empty and the field disabled.
        locationsAutoComplete.isEnabled = items.isNotEmpty()
        homeAppBar.locationsInput.setEndIconActivated(items.isNotEmpty())
        containerViewModel.find(selected?.toLocationInfo())
        locationsAutoAdapter.setLocations(items.toListLocationsInfo())
    }

    /**
     * The create-menu help is shown only while the contents tab is selected; the settings help is
     * shown regardless. Closing either records the choice, including do-not-show-again, in the
     * container view model and logs a help event.
     */
    private fun onAction(helpActions: HelpAction?) {
        if (helpActions == HelpActionHome.CONTENT_CREATE_MENU && navigateView.getSelectedItemId() == R.id.navigation_contents) {
            homeShowcase.reset()
                .setTitle(R.string.home_help_title_home_content)
                .setMessage(R.string.home_help_requires_home_content)
                .setMaxRadius(60).setCenterToTarget(navigateView, 0, 0) { do_not_show_again ->
                    containerViewModel.closeHelpAction(HelpActionHome.CONTENT_CREATE_MENU, do_not_show_again)
                    tracker.helpEvent(HelpActionHome.CONTENT_CREATE_MENU)
                }
        } else if (helpActions == HelpActionHome.LOCATION_SETTINGS) {
            homeShowcase.reset()
                .setTitle(R.string.home_help_title_home_settings)
                .setMessage(R.string.home_help_requires_home_settings)
                .setMaxRadius(60).setRightToTarget(navigateView, offsetX = -30, offsetY = 10) { do_not_show_again ->
                    containerViewModel.closeHelpAction(HelpActionHome.LOCATION_SETTINGS, do_not_show_again)
                    tracker.helpEvent(HelpActionHome.LOCATION_SETTINGS)
                }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. A cancelled picker
     * yields null and nothing is imported.
     */
    private val getOpenFileUriContent = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            onOpenFileSelected(uri)
        }
    }
    /**
     * Any MIME type can be picked.
     */
    override fun importContentFromFile() {
        getOpenFileUriContent.launch(arrayOf("*/*"))
    }


    /**
     * A cancelled save dialog yields null, so nothing is exported.
     */
    private val getCreateFileUriContent =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("todo/todo")
        ) { it ->
            if (it != null) {
                onCreateFileSelected(it)
            }
        }

    /**
     * The picker result arrives only after this method returns, so the container is marked pending
     * before onCreateFileSelected can ask for the export. The suggested file name is content.json.
     */
    override fun launchExportContent(container: ContainerEntity) {
        log.debug("launchExportContent")
        getCreateFileUriContent.launch("content.json")
        containerViewModel.contentPendingToExport(container)
    }

    private fun onCreateFileSelected(uri: Uri) {
        log.debug("onCreateFileSelected, uri: $uri")
        containerViewModel.exportContent(uri)
    }

    private fun onOpenFileSelected(uri: Uri) {
        log.debug("onOpenFileSelected, uri: $uri")
        // Imported content targets the current location, which may be null.
        containerViewModel.importContentFromFile(currentLocation?.toLocationInfo(), uri)
    }

    /**
     * Fragments are tagged by class name, so if one of the same class is already visible, the new
     * instance is dropped and the visible one keeps its state. Otherwise the host container's
     * content is replaced.
     */
    private fun showFragment(fragment: Fragment) {
        val current = supportFragmentManager.findFragmentByTag(fragment.javaClass.name)
        if (current?.isVisible == true) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.nav_host_fragment, fragment, fragment.javaClass.name)
        transaction.commit()
    }

    /**
     * The create item is not a page, so every action click and a cancel put the bar back on
     * currentTapFragment.
     */
    private fun showMoreActions(
        location: LocationEntity?,
        actions: Actions? = null,
    ) {
        val customView = layoutInflater.inflate(R.layout.custom_more_containers, null)
        val sheetDialog = ContainersSheetDialog(this).apply {
            setContentView(customView)
            setOnClickListener { actionView ->
                navigateView.setSelectedItemId(currentTapFragment)
                when (actionView.id) {
                    R.id.actionImportContent -> {
                        importContentFromFile()
                    }
                    R.id.actionNewBanner -> {
                        runCheckingChangesDialog { launchNewBanner(location?.id!!) }
                    }
                    R.id.actionNewMenu -> {
                        runCheckingChangesDialog { containerViewModel.newMenuPage(location?.id) }
                    }
                    R.id.actionNewServices -> {
                        // Services are imported from the bundled asset services_es.json into the
                        // current location.
                        runCheckingChangesDialog { containerViewModel.importContentFromAssets(location?.toLocationInfo(), "services_es.json") }
                    }
                    R.id.actionPreviewRemote -> {
                        runCheckingChangesDialog { launchInBrowser(location?.toLocationInfo()!!) }
                    }
                    R.id.actionShareWeb -> {
                        runCheckingChangesDialog { launchQrCode(location?.id!!) }
                    }
                }
            }
            // Preview and share need a location; a new banner also needs the last location event
            // to report brandSize 0. The title is the location name, or the generic more-actions
            // label.
            setOnCreate {
                it.previewRemote.setEnable(location != null)
                it.newMenu.setEnable(true)
                it.newService.setEnable(true)
                it.titleText.setText(if(location?.name != null) location.name else getString(R.string.action_more))
                it.newBanner.setEnable(locationEvent?.brandSize == 0 && location != null)
                it.shareWeb.setEnable(location != null)
                it.importContent.setEnable(true)
            }
            setOnCancelListener {
                navigateView.setSelectedItemId(currentTapFragment)
            }
        }
        sheetDialog.show()
    }

    internal fun launchQrCode(locationId: String) {
        val intent = Intent(this, LinksActivity::class.java)
        val data = InitData(action = Action.EDIT, locationId = locationId)
        val json = Gson().toJson(data)
        val bundle = Bundle()
        bundle.putString("params", json)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    internal fun launchInBrowser(location: LocationInfo) {
        // The URL is the qr endpoint followed by a slash and the location id, so id 42 opens the
        // qr base plus /42.
        startActivity(getIntentActionView(this, "${endpoints.qr}/${location.id}"))
    }

    /**
     * Only a visible ContentsFragment with unsaved changes asks for confirmation: cancel restores
     * the bar to currentTapFragment, exit runs the action. In every other case the action runs at
     * once, and every call here passes true.
     */
    private fun runCheckingChangesDialog(run: (Boolean) -> Unit) {
        val fragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment))
        when (fragment) {
            is ContentsFragment ->
                if (fragment.hasChanges)
                    MaterialAlertDialogBuilder(this@HomeActivity)
                        .setTitle(R.string.label_exit_question)
                        .setMessage(R.string.message_exit_without_upload)
                        .setNegativeButton(R.string.label_cancel) { dialog, _ ->
                            navigateView.setSelectedItemId(currentTapFragment)
                        }
                        .setPositiveButton(R.string.label_exit) { dialog, _ ->
                            run(true)
                        }
                        .show()
                else run(true)
            else -> run(true)
        }
    }


}
