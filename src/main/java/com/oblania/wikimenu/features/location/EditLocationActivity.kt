/*
 * Runs the screen that creates or edits a store location, built from four custom sections: place,
 * WhatsApp orders, delivery fees and payment options. Their clicks are forwarded to
 * EditLocationModelView, and the view model's observed events refill the sections. Setup arrives
 * as InitData JSON in the "params" extra. The outcome goes back to the caller as JSON in the
 * "results" extra, with RESULT_OK after a creation or RESULT_CANCELED for an unhandled error. A
 * map picker is started through a custom ActivityResult contract, and the place it returns is
 * handed back to the view model as a PlaceLocation. hasChanges tracks unsaved place-form edits so
 * that back navigation can ask before discarding them.
 */
package com.oblania.wikimenu.features.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.AppApiKey
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.PlaceLocation
import com.oblania.wikimenu.domine.PlaceStore
import com.oblania.wikimenu.domine.UserApp
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.home.ResultPurchase
import com.oblania.wikimenu.features.signin.AuthProviderActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.Dialog
import com.oblania.wikimenu.ui.EditObserver
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getIntentBrowser
import com.oblania.wikimenu.ui.getRootView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import javax.inject.Inject

class EditLocationActivity : BaseActivity(), EditObserver<LocationEntity> {
    /**
     * The view model is built lazily by the injected factory, so it must not be touched before
     * inject() runs; otherwise reading the lateinit viewModelFactory throws.
     */
    internal val viewModel by viewModels<EditLocationModelView> { viewModelFactory }

    @Inject
    lateinit var endpoints: Endpoints

    @Inject
    lateinit var logApp: LogHelper

    @Inject
    lateinit var placesHelper: PlacesHelper

    @Inject
    lateinit var apiKey: AppApiKey

    @Inject
    lateinit var viewModelFactory: EditLocationFactory

    private lateinit var storePlace: StorePlaceView
    private lateinit var orderWhatsapp: WhatsappView
    private lateinit var deliveryRates: DeliveryFeeView
    private lateinit var paymentOptions: PayOptionsView

    /**
     * Assigned only in onLocationChange, so launchInBrowser checks isInitialized before reading
     * it.
     */
    private lateinit var current: LocationEntity

    /**
     * Registered inside onCreate because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    lateinit var launcherMap: ActivityResultLauncher<InitData>


    private var isEditing = false
    /**
     * Set true by every place-form change and reset to false by onUpdatedEntity;
     * runCheckingChangesDialog reads it to decide whether leaving needs confirmation.
     */
    private var hasChanges = false
    /**
     * True when the activity is recreated from saved state, for example after a rotation, so
     * onEditMode does not show the new-location dialog a second time.
     */
    private var recoveredStatus = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recoveredStatus = savedInstanceState != null
        // Must run before setObservers and the viewModel calls below, because they need the
        // injected factory.
        this.inject()
        this.setContentView(R.layout.activity_edit_location)
        this.binViews()
        this.setObservers()
        // A missing extra gives an empty string, for which Gson returns null, so onCreateView can
        // receive a null InitData.
        val params = intent?.extras?.getString("params") ?: ""
        val values = Gson().fromJson(params, InitData::class.java)
        viewModel.onCreateView(values, savedInstanceState)
        // Built before the launcher is registered so that the result callback below can capture
        // it.
        val solveResults = providerActivityMapsResult()

        launcherMap = registerForActivityResult(object : ActivityResultContract<InitData, ActivityResult>() {
            override fun createIntent(context: Context, data: InitData?): Intent {
                // A null launch input falls back to a default InitData, so MapsActivity always
                // receives some "params" JSON.
                val initData = data ?: InitData()
                val intent = Intent(context, MapsActivity::class.java)
                val params = Gson().toJson(initData)
                val extras = Bundle()
                extras.putString("params", params)
                intent.putExtras(extras)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
                // Returns the raw code and intent; the callback below does the decoding, because
                // the payload type depends on the code.
                return ActivityResult(resultCode, intent)
            }
        }) {
            if (it.resultCode == RESULT_OK) {
                // On success, "results" is decoded as PlacesInfo and passed to the success handler
                // built in providerActivityMapsResult.
                val result = it.data?.extras?.getString("results")?.let { gson -> Gson().fromJson(gson, PlacesInfo::class.java) }
                solveResults.success(result!!)
            } else {
                val error = it.data?.extras?.getString("results")?.let { gson -> Gson().fromJson(gson, ErrorData::class.java) }
                // Any other result code, including a back press that returns no data, becomes
                // ErrorData 2004 when there is no "results" payload.
                solveResults.error(error ?: ErrorData(code = 2004, message = "The activity was canceled"))
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so the view model writes into the same bundle that onCreate later
        // passes to onCreateView.
        viewModel.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }


    override fun inject() {
        (application as DaggerApp).appComponent.editLocationComponent.inject(this)
    }

    override fun setObservers() {
        val progressBar: ProgressBar = findViewById(R.id.editLocationProgress)
        setupObservers(viewModel, progressBar)
        // Each observer maps one view-model event to a screen reaction: onCreated ends the
        // activity, onLocation refills the three lower sections, and onNewForm resets them.
        viewModel.onCreated(this) { this.onCreatedEntity(it as LocationEntity) }
        viewModel.onEditMode(this) { this.onEditMode(it) }  // editing or creating
        viewModel.onActiveNew(this) { this.onActiveNew(it) }
        viewModel.onWhatsapp(this) { this.onWhatsappSettings(it) }
        viewModel.onNewForm(this) { this.onNewForm(it) } // ok start to create
        viewModel.onUpdated(this) { this.onUpdatedEntity(it as LocationEntity) }
        viewModel.onHasPublish(this) { this.onHasPublish(it) }
        viewModel.onLocation(this) { this.onLocationChange(it) }
    }

    override fun binViews() {
        val toolbar = findViewById<MaterialToolbar>(R.id.editLocationToolbar)
        toolbar
                .setNavigationOnClickListener { onBackPressed() }
        toolbar.setOnMenuItemClickListener {
            onMenuClick(it)
        }
        setKeyboardVisibilityListener { }

        setupStorePlace()
        setupWhatsApp()
        setupDeliveryRates()
        setupPayment()
    }

    private fun setupStorePlace() {
        storePlace = findViewById(R.id.editLocationPlace)
        // The create click hands the section's form value straight to newLocation.
        storePlace.setOnClickCreate {
            viewModel.newLocation(it)
        }
        storePlace.setOnClickPublish {
            onClickPublishLocation()
        }
        storePlace.setOnClickSearch {
            launchGeoPointSelector()
        }
        // Every edit both marks unsaved changes and pushes the current PlaceLocation to the view
        // model.
        storePlace.setOnFormChange {
            hasChanges = true
            viewModel.notifyPlaceStoreFormChanged(it as PlaceLocation)
        }
    }

    private fun setupWhatsApp() {
        orderWhatsapp = findViewById(R.id.editLocationWhatsapp)

        orderWhatsapp.setOnClickInfo {
            runDialogInfo(R.string.label_whatsapp_orders, it)
        }
        orderWhatsapp.setOnClickTest {
            // Each WhatsApp action goes through a confirmation dialog, and the view model is
            // called only from its positive button.
            runWithAlertDialog(R.string.label_test_whatsapp_title, R.string.message_test_whatsapp) {
                viewModel.testWhatsappNumber(it)
            }
        }
        orderWhatsapp.setOnClickDisable {
            runWithAlertDialog(R.string.label_disable_whatsapp_title, R.string.message_disable_whatsapp) {
                viewModel.disableWhatsapp()
            }
        }
        orderWhatsapp.setOnClickActive {
            val message = R.string.message_active_whatsapp
            runWithAlertDialog(R.string.label_active_whatsapp_title, message) {
                // The localized link label is sent together with the number, so the view model
                // does not resolve resources itself.
                viewModel.activeWhatsapp(it, getString(R.string.label_whatsapp_click_here))
            }
        }
        orderWhatsapp.setOnClickClose {
            runWithAlertDialog(R.string.label_close_whatsapp_title, R.string.message_whatsapp_close) {
                viewModel.openWhatsapp(false)
            }
        }
        orderWhatsapp.setOnClickOpen {
            runWithAlertDialog(R.string.label_open_whatsapp_title, R.string.message_whatsapp_close) {
                viewModel.openWhatsapp(true)
            }
        }
        // The section gets the shared scroll view, which it can use to scroll itself into view.
        orderWhatsapp.setScroll(findViewById(R.id.editLocationScroll))
    }

    private fun setupDeliveryRates() {
        deliveryRates = findViewById(R.id.editLocationDeliveryRates)
        deliveryRates.setScroll(findViewById(R.id.editLocationScroll))
        deliveryRates.setOnClickPublish {
            // After publishing, focus is cleared from the scroll view so that no input field stays
            // focused.
            viewModel.updateDeliveryRates(it)
            val scrollView: NestedScrollView = findViewById(R.id.editLocationScroll)
            scrollView.clearFocus()
        }
        deliveryRates.setOnClickInfo {
            // Used as an expression, this when must cover every StatusFees value, so adding a
            // value to StatusFees requires a matching help string here.
            val message = when (it) {
                StatusFees.NOT_GEOPOINT -> {
                    R.string.help_delivery_miss_coordinates
                }
                StatusFees.NOT_WHATSAPP -> {
                    R.string.help_delivery_miss_whatsapp
                }
                StatusFees.ACTIVE -> {
                    R.string.help_delivery_active
                }
                StatusFees.DISABLE -> {
                    R.string.help_delivery_needs_active
                }
            }
            runDialogInfo(R.string.label_delivery_fees, getString(message))
        }
    }

    private fun setupPayment() {
        paymentOptions = findViewById(R.id.editLocationPaymentOptions)
        paymentOptions.setOnClickInfo {
            // The section passes a string resource id, which is resolved here before it is shown.
            runDialogInfo(R.string.label_pay_options, getString(it))
        }
        paymentOptions.setOnClickPublish {
            viewModel.updatePayment(it)
        }

    }

    /**
     * A fresh form clears the three lower sections with null; only the place section receives the
     * PlaceStore to start from.
     */
    private fun onNewForm(placeStore: PlaceStore) {
        orderWhatsapp.setForm(null)
        deliveryRates.setForm(null)
        storePlace.setCreateForm(placeStore)
        paymentOptions.setForm(null)
    }

    private fun onHasPublish(hasPublish: Boolean) {
        storePlace.setPublish(hasPublish)
    }

    override fun onUpdatedEntity(entity: LocationEntity) {
        this.log.info("onUpdate: ${entity.name}")
        // Shows the saved store in edit mode and clears hasChanges, so back no longer asks for
        // confirmation.
        storePlace.setEditForm(entity.placeStore)
        hasChanges = false
    }

    override fun onCreatedEntity(entity: LocationEntity) {
        val intent = Intent()
        val results = Gson().toJson(entity)
        val extras = Bundle()
        extras.putString("results", results)
        intent.putExtras(extras)
        // Returns the new entity to the caller as JSON under "results" and closes the screen.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun onClickPublishLocation() {
        viewModel.updatePlaceStore()
        // Clearing focus on the root view removes focus from whichever field was being edited.
        getRootView(this).clearFocus()
    }

    override fun onEditMode(edit: Boolean) {
        isEditing = edit
        // The dialog appears only in create mode on a fresh start; with edit true, or after
        // recreation, nothing is shown.
        if (!edit && !recoveredStatus) runDialogNewLocation()
    }

    private fun onLocationChange(location: LocationEntity) {
        // Kept so that launchInBrowser can build the public link from the location id.
        current = location
        orderWhatsapp.setForm(location)
        deliveryRates.setForm(location)
        paymentOptions.setForm(location)
    }

    override fun onActiveNew(active: Boolean) {}

    /**
     * Only TestIt results are handled: a URL is opened in a browser, and an empty URL means the
     * number was rejected. Other result kinds are ignored.
     */
    private fun onWhatsappSettings(results: TakeOrderSettingsResults) {
        when {
            results is TestIt && results.url.isNotEmpty() -> {
                // If getIntentBrowser returns null, nothing is started.
                getIntentBrowser(this, results.url)?.let {
                    startActivity(it)
                }
            }
            results is TestIt && results.url.isEmpty() -> {
                Dialog.snackbar(getRootView(this), R.string.error_whatsapp_bad_number, Snackbar.LENGTH_LONG)
            }
        }
    }

    override fun onErrorListener(error: ErrorData) {
        // The base class's solveOnError gets the first chance; only errors it does not handle
        // reach the branches below.
        if (!solveOnError(error)) {
            if (error.code == 10400) {
                val gson = Gson()
                // The error payload is re-serialized to JSON and parsed as EditionLimits, because
                // data arrives untyped; the store is opened only when the limit concerns WHATSAPP.
                val json = gson.toJson(error.data)
                val limits = gson.fromJson(json, EditionLimits::class.java)!!
                limits.requestType?.let { requestType ->
                    if (requestType == ResourceType.WHATSAPP) {
                        launchStore(ResourceType.WHATSAPP)
                    }
                }
            } else if (error.code == 10404) {
                // Error 10404 starts sign-in with AUTH_AND_FINISH under request code 10006, which
                // onActivityResult matches when it returns.
                val params = InitData(action = Action.AUTH_AND_FINISH)
                val intent = Intent(this, AuthProviderActivity::class.java)
                val data = Gson().toJson(params)
                val bundle = Bundle()
                bundle.putString("params", data)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10006)
            } else {
                // Any other error ends the screen and hands the ErrorData to the caller as JSON
                // with RESULT_CANCELED.
                val intent = Intent()
                val json = Gson().toJson(error)
                intent.putExtra("results", json)
                setResult(Activity.RESULT_CANCELED, intent)
                logApp.debug(error)
                finish()
            }
        }
    }

    /**
     * Returns true for the three handled items so the toolbar treats them as consumed; unknown ids
     * return false.
     */
    private fun onMenuClick(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
        R.id.actionLaunch -> {
            launchInBrowser()
            true
        }
        R.id.actionPublish -> {
            onClickPublishLocation()
            true
        }
        R.id.actionSearch -> {
            launchGeoPointSelector()
            true
        }
        else -> false
    }

    private fun launchInBrowser() {
        // current is set once a location arrives; before that there is nothing to open.
        if (!::current.isInitialized) return
        // The link is the endpoints.qr base joined with "/" and the location id.
        val uri = Uri.parse("${endpoints.qr}/${current.id}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starting only when an activity resolves the intent avoids an ActivityNotFoundException
        // when no app can open the link.
        if (intent.resolveActivity(packageManager) != null)
            startActivity(intent)
    }


    override fun onBackPressed() {
        // The real back navigation runs either at once or only after the user confirms discarding
        // changes.
        runCheckingChangesDialog {
            super.onBackPressed()
        }
    }

    private fun runCheckingChangesDialog(actionWhenExit: () -> Unit) {
        // The negative button has no listener, so choosing cancel just closes the dialog and keeps
        // the user on the screen.
        if (hasChanges) {
            MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.label_exit_question)
                    .setMessage(R.string.message_exit_without_upload)
                    .setNegativeButton(R.string.label_cancel, null)
                    .setPositiveButton(R.string.label_exit) { _, _ ->
                        actionWhenExit()
                    }
                    .show()
        } else {
            actionWhenExit()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The progress indicator is turned off for every returning result, whatever its code.
        onProgressListener(false)
        if (resultCode == Activity.RESULT_OK && requestCode == 10006) {
            val user = data?.extras?.getString("results")?.let { Gson().fromJson(it, UserApp::class.java) }
            val purchase = data?.extras?.getString("results")?.let { Gson().fromJson(it, LocationEntity::class.java) }
            // The view model is notified only when the "results" payload decodes to a non-null
            // LocationEntity.
            if (purchase != null) viewModel.notifyResultsAuthUser()
        } else if (resultCode == -3) {
            val error = data?.extras?.getString("results")?.let { Gson().fromJson(it, ErrorData::class.java) }
            onErrorListener(error!!)
        }
    }

    private fun runDialogNewLocation() {
        val view = layoutInflater.inflate(R.layout.custom_info_dialog, null)
        val dialog = MaterialAlertDialogBuilder(this)
                .setView(view)
                .show()
        // Progress stays on while the dialog is open. Cancel and back-cancel turn it off here; the
        // OK path leaves it on until the map result's success handler turns it off.
        onProgressListener(true)
        view.findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            onProgressListener(false)
            onProgressListener(false)
            dialog.dismiss()
        }
        view.findViewById<MaterialButton>(R.id.okButton).setOnClickListener {
            dialog.dismiss()
            launchGeoPointSelector()
        }
        dialog.setOnCancelListener {
            onProgressListener(false)
        }
    }

    private fun launchGeoPointSelector() {
        // The map picker is launched only when the permission helper reports that the permission
        // was granted.
        permissionHelper.runWithPermissionFL(this) {
            if (it) launchMapActivity()
        }
    }

    private fun launchMapActivity() {
        // The picker is always started in NEW mode, including when it is opened from search in
        // edit mode.
        launcherMap.launch(InitData(Action.NEW))
    }

    /**
     * Internal so other classes in the module can reuse the cancel/continue confirmation pattern.
     */
    internal fun runWithAlertDialog(title: Int, message: Int, actionPositive: () -> Unit) {
        MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.action_continue) { _, _ ->
                    actionPositive()
                }.show()
    }

    private fun runDialogInfo(title: Int, message: String) {
        MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.action_ok, null)
                .show()
    }

    override fun providerActivityStoreResult(): SolveResult<ResultPurchase> {
        return SolveResult<ResultPurchase>()
                .onActivityResultError {

                }.onActivityResultOk { itOk ->
                    onProgressListener(false)
                    itOk?.let {
                        // A snackbar confirms the subscription only when the purchase result is
                        // non-null.
                        Dialog.snackbar(getRootView(this),
                                getString(R.string.message_subscription_success), Snackbar.LENGTH_LONG)
                    }
                }
    }

    private fun providerActivityMapsResult(): SolveResult<PlacesInfo> {
        return SolveResult<PlacesInfo>()
                .onActivityResultError {

                }.onActivityResultOk { itOk ->
                    log.info("onResult: ${itOk?.name}")
                    onProgressListener(false)
                    itOk?.let {
                        // The picked place's name, address and coordinates are repacked as a
                        // PlaceLocation for the view model.
                        viewModel.notifyResultsSelected(PlaceLocation(it.name, it.address, it.latitude, it.longitude))
                    }
                }
    }


}
