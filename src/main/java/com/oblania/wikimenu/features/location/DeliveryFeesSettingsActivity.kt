/*
 * Shows the delivery-fee form for one location and passes its edits and publish clicks to an
 * injected view model, which answers through fee events. Dagger injection runs first, then views
 * are bound, observers set, and only then is the view model attached to the lifecycle and given
 * the intent's init data and saved state. Each event first hides the help card and then fills the
 * form, shows a status alert, marks a radius error, hands status and fees back to the form, or
 * disables the form when coordinates are missing. The publish flag set by status alerts decides
 * whether going back asks for confirmation.
 */
package com.oblania.wikimenu.features.location

import android.content.Intent
import android.os.Bundle

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.getInitDataFromIntent
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import javax.inject.Inject

class DeliveryFeesSettingsActivity : BaseActivity() {

    @Inject
    lateinit var logApp: LogHelper

    @Inject
    lateinit var viewModel: DeliveryFeesViewModel

    private lateinit var alert: ActionPanelView
    private lateinit var help: HelpEmptyListCardView
    private lateinit var deliveryRates: DeliveryFeeView
    /**
     * True only while the latest FormInfo status is READY; back navigation then asks for
     * confirmation instead of leaving at once.
     */
    private var publish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before binViews, because the bound references viewModel::formChange and
        // viewModel::publish read the lateinit view model and would throw if it were not yet
        // injected.
        inject()
        setContentView(R.layout.activity_settings_delivery_fees)
        binViews()
        setObservers()
        lifecycle.addObserver(viewModel)
        // The event handler is already registered when the view model starts with the intent's
        // init data and any saved state.
        viewModel.onCreateView(getInitDataFromIntent(intent), savedInstanceState)
    }

    override fun inject() {
        (application as DaggerApp).appComponent.editLocationComponent.inject(this)
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.settingsProgress))
        viewModel.onEventFeesSettings(this, ::onEventFees)
    }

    override fun onBackPressed() {
        // For example, after a READY status the Exit button of the dialog calls the normal back
        // behaviour, while Cancel keeps the screen open.
        when (publish) {
            true -> runConfirmExitDialog { super.onBackPressed() }
            false -> super.onBackPressed()
        }
    }

    override fun binViews() {
        val toolbar = findViewById<MaterialToolbar>(R.id.feesToolbar)
        // The toolbar arrow goes through onBackPressed so it gets the same publish check.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        alert = findViewById(R.id.alertFees)
        alert.setGone()
        help = findViewById(R.id.helpInfoCard)
        help.setVisible(false)
        setupDeliveryRates()
    }

    private fun setupDeliveryRates() {
        deliveryRates = findViewById(R.id.deliveryFeesView)
        deliveryRates.setScroll(findViewById(R.id.editLocationScroll))
        deliveryRates.setOnFormChange(viewModel::formChange)
        deliveryRates.setOnClickPublish(viewModel::publish)
    }

    private fun onEventFees(events: FeesEventsSettings) {
        // The help card is hidden on every event; only FormMissCoordinates shows it again.
        help.setVisible(false)
        when (events) {
            is PopulateForm -> onPopulateForm(events.fees)
            is FormInfo -> onFormInfo(events.status)
            is FormError -> deliveryRates.setMaxRadiusError(events.error)
            is FormStatus -> deliveryRates.setRecoverForm(events.status, events.fees)
            is FormMissCoordinates -> onWrongLocation(events)
        }
    }

    /**
     * The form stays disabled until a later PopulateForm enables it again.
     */
    private fun onWrongLocation(events: FormMissCoordinates) {
        alert.hide()
        help.setVisible()
        deliveryRates.setEnable(false)
        help.setOnClickAction {
            var initData = InitData(locationId = events.locationId)
            val intent = Intent(this, LocationActivity::class.java)
            val gson = Gson()
            // Non-null data is turned into a JSON string first, and the whole InitData then
            // travels as one JSON string under the "params" extra.
            if (initData.data != null) {
                initData = initData.copy(data = gson.toJson(initData.data))
            }
            val bundle = Bundle()
            bundle.putString("params", gson.toJson(initData))
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun onFormInfo(status: FormFeesStatus) {
        alert.setMessage(status.toMessage()); alert.setIcon(status.toIcon())
        // Any status other than READY turns publish off, and the form's publish state follows the
        // flag.
        alert.setIconTint(status.toIconTint()); alert.show(); publish = status == FormFeesStatus.READY
        deliveryRates.setPublish(publish)
    }

    private fun onPopulateForm(fees: DeliveryRates) {
        help.setVisible(false)
        deliveryRates.setForm(fees)
        deliveryRates.setEnable(true)
    }

    private fun runWithAlertDialog(title: Int, message: Int, run: () -> Unit) {
        MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.action_continue) { _, _ -> run() }.show()
    }

    private fun runDialogInfo(title: Int, message: String) {
        MaterialAlertDialogBuilder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.action_ok, null).show()
    }

    private fun runConfirmExitDialog(run: () -> Unit) {
        // Only the Exit button runs the given action; Cancel just closes the dialog.
        MaterialAlertDialogBuilder(this).setTitle(R.string.label_exit_question)
            .setMessage(R.string.message_exit_without_upload)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.label_exit) { _, _ -> run() }.show()
    }

}
