/*
 * Screen for creating or editing a location's name, currency and address, with publish and delete
 * in the toolbar when editing. onCreate reads InitData from the intent and can unpack a
 * FormLocation JSON payload from it, then hands it to the injected LocationViewModel. From then on
 * the view model drives the UI through LocationEvent callbacks, and the activity only sends user
 * input back: name text, currency choice, place edit or removal, and create, update or delete.
 * Address editing goes through SearchAddressActivity, passing JSON in a "params" extra and reading
 * it back from "results". A finished create or update returns the location as JSON, a delete
 * restarts the app at the splash screen, and an unresolved error returns RESULT_CANCELED with the
 * error JSON.
 */
package com.oblania.wikimenu.features.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.mapLocalCurrencyToDisplay
import com.oblania.wikimenu.domine.locale.mapStringToLocalCurrency
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.location.view.PlaceAddressView
import com.oblania.wikimenu.features.places.InitialAddressParams
import com.oblania.wikimenu.features.places.SearchAddressActivity
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.getRootView
import com.oblania.wikimenu.ui.setAccentEnable
import com.oblania.wikimenu.ui.setTintIcons
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import javax.inject.Inject

class LocationActivity : BaseActivity(), AfterTextChanged {

    @Inject
    lateinit var logApp: LogHelper

    @Inject
    lateinit var endpoints: Endpoints

    @Inject
    lateinit var viewModel: LocationViewModel

    /**
     * True once the currency and name listeners have been attached by a form event; onStart clears
     * it so the next form event attaches them again.
     */
    private var isListen = false

    /**
     * Both flags come from the latest ActionsFormEvent, and runCheckingChangesDialog reads them to
     * decide whether leaving needs confirmation.
     */
    private var isEditing = false
    private var hasChanges = false

    /**
     * Registered in onCreate and used by launcherEditPlace to open the address search screen.
     */
    private lateinit var launcherEditPlace: ActivityResultLauncher<InitData>

    private var current :LocationEntity? = null

    private lateinit var placeView :PlaceAddressView
    private lateinit var nameEdit :TextInputEditText
    private lateinit var currencyAuto :AutoCompleteTextView
    private lateinit var toolbar : MaterialToolbar
    private lateinit var createAction :MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)
        binViews()
        setObservers()
        val gson = Gson()

        // When the extras carry jsonData, it is parsed as a FormLocation and stored in data;
        // otherwise the InitData is used as it is.
        val initData = getInitData(intent, gson).run {
            if (jsonData != null){
                copy(data = gson.fromJson(jsonData,FormLocation::class.java))
            } else{
                this
            }
        }



        viewModel.onCreateView(initData, savedInstanceState)
        lifecycle.addObserver(viewModel)

        // Built before the launcher so that the result callback below can pass each outcome to its
        // success or error handler.
        val result = providerActivityEditPlace()

        // AndroidX needs registerForActivityResult to be called before the activity is started,
        // which is why this is done in onCreate and not when the address screen is launched.
        launcherEditPlace = registerForActivityResult(object: ActivityResultContract<InitData, ActivityResult>(){
            override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
                return ActivityResult(resultCode, intent)
            }

            override fun createIntent(context: Context, input: InitData): Intent {
                val intent = Intent(context, SearchAddressActivity::class.java)
                val gson = Gson()
                // The payload is first serialized into the jsonData string, then the whole
                // InitData is serialized under "params"; this is the reverse of the unpacking at
                // the top of onCreate.
                val json = gson.toJson(
                    if(input.data != null){
                        input.copy(jsonData = gson.toJson(input.data))
                    }else{
                        input
                    }
                )
                intent.putExtras(Bundle().apply {
                    putString("params", json)
                })
                return intent
            }

        }){
            val resultCode = it.resultCode
            // On RESULT_OK a PlaceAddress JSON is expected under "results", and the !! throws if
            // it is missing.
            if(resultCode == Activity.RESULT_OK) {
                val json = it.data?.extras?.getString("results")
                val data = json?.let { Gson().fromJson(it, PlaceAddress::class.java) }
                result.success.invoke(data!!)

            } else {
                // Any other result code is read as ErrorData. When there are no extras at all, for
                // example the user backed out, a THE_ACTIVITY_WAS_CANCELED error is built instead.
                val json = it.data?.extras?.getString("results")
                val data = json?.let { Gson().fromJson(it, ErrorData::class.java) }

                result.error.invoke(data ?: ErrorData(
                    code = ErrorData.THE_ACTIVITY_WAS_CANCELED,
                    message = "The activity was canceled"
                ))
            }
        }

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the view model write its own state into the bundle it receives back in
        // onCreateView.
        viewModel.onSaveInstanceState(outState)
    }


    override fun onInject(appComponent: AppComponent) {
        appComponent.editLocationComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        isListen = false
    }

    override fun setObservers() {
        val bar = findViewById<ProgressBar>(R.id.editLocationProgress)
        // The base observers get the progress bar, so they can show the view model's loading
        // state.
        setupObservers(viewModel as BaseViewModel, bar)
        viewModel.onLocationEvent(this){
            when(it){
                is ErrorPlaceEvent -> {

                }
                is LocationFormEvent -> { onUpdatedForm(it) }

                is PlaceFormEvent ->{ onUpdatePlace(it) }
                is ActionsFormEvent ->{ onUpdateActions(it) }
                is LocationCreatedEvent ->{ onFinishOK(it.location) }
                is LocationUpdatedEvent ->{ onFinishOK(it.location) }
                is LocationDeletedEvent ->{ onDeleteLocation() }
                is ErrorFeesActivesEvent -> { onErrorFees(it.locationId) }
            }
        }
    }

    private fun onDeleteLocation() {
        val restart = InitData()
        val intent = Intent(this, SplashActivity::class.java)
        val gson = Gson()

        // Uses the same jsonData packing as createIntent; a default InitData is sent under
        // "params" to the splash screen.
        val newData = if(restart.data != null){
            restart.copy(jsonData = gson.toJson(restart.data))
        }else{
            restart
        }

        val json = gson.toJson(newData)
        val b = Bundle().apply {
            putString("params", json)
        }
        intent.putExtras(b)
        startActivity(intent)
        // finishAffinity finishes every activity in the task below this one as well, so no screen
        // that still shows the deleted location stays open.
        finishAffinity()
    }

    /**
     * Returns the created or updated location as JSON under "results" with RESULT_OK, then closes
     * the screen.
     */
    private fun onFinishOK(location :LocationEntity) {
        val intent = Intent()
        val json = Gson().toJson(location)
        val b = Bundle().apply {
            putString("results", json)
        }
        intent.putExtras(b)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun binViews() {
        createAction = findViewById(R.id.placeCreateAction)

        placeView = findViewById(R.id.locationPlaceAddress)
        setKeyboardVisibilityListener { visible ->

        }
        nameEdit = findViewById(R.id.locationNameEditText)
        currencyAuto = findViewById(R.id.locationCurrencyAuto)
        // The create button stays hidden until an ActionsFormEvent reports that the form is not in
        // editing mode.
        createAction.setVisible(false)


        toolbar = findViewById(R.id.editLocationToolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setOnMenuItemClickListener(this::onMenuClick)
        toolbar.setTintIcons(R.color.colorSecondaryTitle)
        // The toolbar starts with every action off until the view model sends the real flags.
        toolbar.setActions(FormLocationActions(false, false, false, false))

    }

    override fun afterTextChanged(p0: Editable?) {
        // Reads the field itself, not p0, and trims it, so "Cafe " and "Cafe" reach the view model
        // as the same name.
        val name = nameEdit.text.toString().trim()
        viewModel.formChangesName(name)
    }

    private fun onUpdatePlace(event: PlaceFormEvent) {
        val place = event.place
        log.debug("onUpdatePlace: $place")
        // copy(null) sets the first constructor parameter, name, to null, so the view shows the
        // address without the location's name.
        placeView.setPlace(place?.copy(null))
        placeView.setOnEdit {
            log.info("launch edit place")
            launcherEditPlace(place)
        }
        placeView.setOnRemove {
            viewModel.removePlace()
        }
    }

    private fun onUpdatedForm(event: LocationFormEvent) {
        val name = event.name
        // Text is only set when it differs, because setText would fire afterTextChanged and send
        // the same name back to the view model.
        if(nameEdit.text.toString() != name){
            nameEdit.setText(name)
        }

        setSelectedCurrency(event.currency ,event.currencies)

        // Listeners are attached only after the first fill, so filling the name and currency from
        // code is not reported as a user change.
        if(!isListen){
            isListen = true
            currencyAuto.setOnItemClickListener { parent, view, position, id ->
                val currencyString = (view as TextView).text.toString()
                // The displayed string is turned back into a currency, so mapStringToLocalCurrency
                // must accept every string that mapLocalCurrencyToDisplay produces.
                val currency = mapStringToLocalCurrency(currencyString)
                log.debug("currency change: $currency")
                viewModel.formChangesCurrency(currency)
            }

            nameEdit.addTextChangedListener(this@LocationActivity)
        }

    }

    private fun onUpdateActions(event: ActionsFormEvent) {
        val actions = event.actions
        log.debug("onUpdateActions $actions")
        isEditing = actions.isEditing
        hasChanges = actions.update

        // Creation mode shows the create button, enabled according to actions.create. Editing mode
        // hides it and hands the flags to the toolbar menu instead.
        if(actions.isEditing.not()){
            toolbar.title = getString(R.string.action_new_location)

            createAction.setVisible(true)
            // A new listener replaces the old one on each actions event.
            createAction.setOnClickListener { viewModel.createLocation() }
            createAction.setAccentEnable(actions.create)

        }else{
            toolbar.title = getString(R.string.location_settings_location)
            toolbar.setActions(actions)
            createAction.setVisible(false)
        }
    }

    /**
     * The passed place is not forwarded; the address screen always opens with no initial place,
     * not in edit mode.
     */
    private fun launcherEditPlace(place: LocationAddress?) {
        val initData = InitData(
            data = InitialAddressParams(place = null, editAddressEnable = false)
        )
        // The result comes back through the callback registered in onCreate, then through
        // providerActivityEditPlace, and ends in viewModel.placeEdited.
        launcherEditPlace.launch(initData)
    }

    private fun onClickPublishLocation() {
        viewModel.updateLocation()
        // Clears focus from whichever view under the root view holds it once the update has been
        // requested.
        getRootView(this).clearFocus()
    }

    override fun onErrorListener(error: ErrorData) {
        // NOT_APP_USER starts authentication with AUTH_AND_RETURN for the ADMIN view, so this
        // screen is resumed afterwards.
        if(error.code == ErrorData.NOT_APP_USER){
            requestAuth.launch(InitData(action = Action.AUTH_AND_RETURN, view = AppView.ADMIN))
        }
        else if (error.code == 10400){
            val gson = Gson()
            // error.data is serialized and parsed again to turn whatever object it holds into an
            // EditionLimits. Only a WHATSAPP request type opens the purchase wall; this branch
            // does nothing for any other type.
            val data = gson.fromJson(gson.toJson(error.data), EditionLimits::class.java)
            if(data.requestType == ResourceType.WHATSAPP){
                launchPurchaseWall(ResourceType.WHATSAPP)
            }
        }
        else if(!solveOnError(error)){
            val intent = Intent()
            val json = Gson().toJson(error)
            val b = Bundle().apply {
                putString("results", json)
            }
            intent.putExtras(b)
            setResult(Activity.RESULT_CANCELED, intent)
            logApp.debug(error)
            finish()
        }
    }

    private fun onMenuClick(menuItem: MenuItem): Boolean {
        return when(menuItem.itemId){
            // Returning true marks the menu click as handled; ids that are not matched return
            // false.
            R.id.actionPublish -> { onClickPublishLocation();true }
            R.id.actionDelete -> { onClickDeleted();true }
            else -> false
        }
    }

    private fun onClickDeleted() {
        // Deletion only runs after the user confirms in the alert.
        runWithAlert(
            R.string.action_delete_location,
            R.string.location_warning_delete_location,
            R.string.action_ok
        ){
            viewModel.deleteLocation()
        }
    }

    private fun onErrorFees(locationId:String) {
        runWithAlertInfo(
            R.string.location_error_fees_title,
            R.string.location_error_fees,
        )
    }

    override fun onBackPressed() {
        // All back navigation goes through the unsaved-changes check.
        runCheckingChangesDialog {
            super.onBackPressed()
        }
    }

    private fun runCheckingChangesDialog(run: () -> Unit) {
        // Leaving without a dialog happens only when editing with no pending update.
        // isEditing=true with hasChanges=false exits at once; isEditing=true with hasChanges=true,
        // or any creation-mode form, shows the exit confirmation first.
        if(isEditing && hasChanges.not()){
            run()
        }else{
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.label_exit_question)
                .setMessage(R.string.message_exit_without_upload)
                .setNegativeButton(R.string.label_cancel, null)
                .setPositiveButton(R.string.label_exit) { _, _ ->
                    run()
                }
                .show()
        }
    }

    private fun setSelectedCurrency(currency :LocalCurrency, listIso :List<LocalCurrency>) {
        // Each currency in the list is turned into its display string for the dropdown entries.
        val symbols = listIso.map{ mapLocalCurrencyToDisplay(it) }

        val currencySetting = mapLocalCurrencyToDisplay(currency)
        // Text is compared before setting it, so an unchanged selection is not written again on
        // every form event.
        if(currencyAuto.text.toString() != currencySetting ){
            currencyAuto.setText(currencySetting)
        }

        // The adapter is rebuilt on every form event from the list that the event carries.
        currencyAuto.setAdapter(
            ArrayAdapter<String>(
                this@LocationActivity,
                R.layout.item_currency,
                symbols
            )
        )
    }

    /**
     * Failures from the address screen are only logged. A returned PlaceAddress is converted with
     * toLocationAddress and given to the view model.
     */
    private fun providerActivityEditPlace() = SolveResult<PlaceAddress>()
        .onActivityResultError { log.error(it.message) }
        .onActivityResultOk {
            log.info("onResult: $it")
            viewModel.placeEdited( it.toLocationAddress())
        }


}
