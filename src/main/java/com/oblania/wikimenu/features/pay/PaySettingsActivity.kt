/*
 * Drives the payment settings screen as a loop between views and PaySettingsViewModel. onCreate
 * hands the intent's InitData and any saved bundle to the view model. The view model answers with
 * PayEventsSettings events that onPaymentEvent turns into panel, toolbar and list changes. Clicks
 * on the switch, add button, delete, publish and items go back to the view model, and edited
 * methods return through the instructions launcher. The private extensions below restyle the
 * ActionPanelView and tint the toolbar's publish icon.
 */
package com.oblania.wikimenu.features.pay

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.SolveResult
import com.oblania.wikimenu.ui.custom.ActionPanelView
import com.oblania.wikimenu.ui.custom.HelpEmptyListCardView
import com.oblania.wikimenu.ui.custom.SwitchFeatureView
import com.oblania.wikimenu.ui.getActivityLauncher
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setBgResourcesTint
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import javax.inject.Inject

/**
 * Screen that chooses the payment methods of the online or self-order store, opens the
 * instructions of each and publishes them.
 */
class PaySettingsActivity : BaseActivity() {

    /**
     * Must be set before onCreate uses it, since a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: PaySettingsViewModel

    @Inject
    lateinit var logApp: LogHelper

    private lateinit var paymentActive: SwitchFeatureView
    private lateinit var paymentHelp: HelpEmptyListCardView
    private lateinit var recyclerView: RecyclerView
    private lateinit var actions: ActionPanelView
    private lateinit var addPay: ExtendedFloatingActionButton
    private lateinit var toolbar: MaterialToolbar
    /**
     * Created first in onCreate, so it exists before any item click can call launch.
     */
    private lateinit var launcherInstructions: ActivityResultLauncher<InitData>
    /**
     * Lives as long as the activity; setForm swaps its contents through update.
     */
    private val adapter = PayMethodAdapter()
    /**
     * Mirrors the last PayOptionsForm and stays false until one arrives; onBackPressed confirms
     * the exit only while it is true.
     */
    private var actionPublish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The edited method comes back before onResume, whose fetch applies it.
        launcherInstructions = getActivityLauncher<PayInstructionsActivity, PaymentMethod>(
            SolveResult<PaymentMethod>()
                .onActivityResultOk { viewModel.paymentEdited(it) }
                .onActivityResultError { log.debug("instructions: ${it.message}") }
        )
        // The layout must be inflated before binViews, because findViewById finds nothing without
        // it.
        setContentView(R.layout.activity_pay_settings)
        binViews()
        // Observers start only after the views are bound, since every event handler touches them.
        setObservers()
        lifecycle.addObserver(viewModel)
        // On recreation the bundle is the one filled by onSaveInstanceState below.
        viewModel.onCreateView(getInitData(intent), savedInstanceState)
    }

    override fun onInject(appComponent: AppComponent) =
        appComponent.paySettingsComponent.inject(this)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes into the same bundle that onCreate later passes back to
        // onCreateView.
        viewModel.onSaveInstanceState(outState)
    }

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.paymentProgress))
        viewModel.onPaymentEvents(this) {
            onPaymentEvent(it)
        }
    }

    /**
     * With unpublished changes the dialog decides: Exit runs super.onBackPressed, Cancel leaves
     * the screen open.
     */
    override fun onBackPressed() {
        if (actionPublish) runConfirmExitDialog {
            super.onBackPressed()
        }
        else
            super.onBackPressed()
    }

    /**
     * The panel starts hidden with the info icon until the first event chooses its state.
     */
    override fun binViews() {
        actions = findViewById(R.id.paymentActionsPanel)
        actions.setIcon(R.drawable.ic_outline_info_24)
        actions.setHideActions()
        actions.invisible()
        paymentActive = findViewById(R.id.paymentActiveSwitch)
        paymentHelp = findViewById(R.id.paymentHelp)
        paymentHelp.setHelp(R.string.help_payment_options, R.drawable.ic_baseline_credit_card_24)
        recyclerView = findViewById(R.id.paymentRecyclerView)
        recyclerView.adapter = adapter
        adapter.setOnClickItem {
            // Opens the instructions screen in EDIT mode for the tapped method; an OK result goes
            // to paymentEdited.
            launcherInstructions.launch(InitData(action = Action.EDIT, data = it))
        }
        // The position is ignored; only the method goes to deleteMethod.
        adapter.setOnClickAction { _, method ->
            viewModel.deleteMethod(method)
        }
        addPay = findViewById(R.id.addPayFab)
        addPay.setOnClickListener {
            // The view model answers with PayShowListAction, which opens the method picker sheet.
            viewModel.listMethods()
        }
        toolbar = findViewById(R.id.paymentToolbar)
        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        // Publish is plain until an event reports unpublished changes.
        toolbar.setHasPublish(false)
        // Only actionPublish is consumed; other items return false so other handlers may take
        // them.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.actionPublish -> {
                    viewModel.publish()
                    true
                }
                else -> false
            }
        }
    }

    private fun onPaymentEvent(event: PayEventsSettings) {
        // Used as a statement, so any other PayEventsSettings subtype is ignored.
        when (event) {
            is PayOptionsForm -> setForm(event.options, event.actionPublish)
            is PayErrorEmptyMethods -> {
                // With no methods the publish icon goes back to its plain tint and the panel shows
                // the warning.
                toolbar.setHasPublish(false)
                actions.setNotMethods()
            }
            is PayShowListAction -> PayTypeSheetDialog.inflate(this).apply {
                // The method picked in the sheet goes to addMethod.
                setMethods(event.country, event.methods) { viewModel.addMethod(it) }
            }.show()
        }
    }

    /**
     * Help shows only while payments are off; the methods and the add button only while on.
     */
    private fun setForm(options: PaySettings, publish: Boolean) {
        actionPublish = publish
        toolbar.setHasPublish(publish)
        // A pending publish outranks the active or disabled message. Example: publish=true and
        // active=false show the publish hint, switch off, help visible, list and add button
        // hidden.
        when {
            publish -> actions.needPublish()
            options.active -> actions.setActivePayments()
            else -> actions.setDisablePayments()
        }
        paymentActive.setActive(options.active)
        // A new listener is set on every form; each toggle goes to setFormActiveChange.
        paymentActive.setOnCheckedChange {
            viewModel.setFormActiveChange(it)
        }
        setVisible(paymentHelp, options.active.not())
        setVisible(recyclerView, options.active)
        setVisible(addPay, options.active)
        // The list is refreshed even while hidden.
        adapter.update(options.methods)
    }

    private fun runConfirmExitDialog(run: () -> Unit) {
        // The negative button has no handler and only closes the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.label_exit_question)
            .setMessage(R.string.message_exit_without_upload)
            .setNegativeButton(R.string.label_cancel, null)
            .setPositiveButton(R.string.label_exit) { _, _ ->
                run()
            }.show()
    }
}

/**
 * status "publish" tags this state; the other panel setters reset it to "", so the next call
 * restyles the panel.
 */
private fun ActionPanelView.needPublish() {
    // Already showing the publish hint
    if (status == "publish" && visibility == View.VISIBLE) {
        return
    }
    this.status = "publish"
    invisible()

    setIcon(R.drawable.ic_outline_cloud_upload_24)
    setIconTint(R.color.colorAlert)
    setMessage(R.string.help_changes_requires_publish)

    // The panel stays invisible until show runs, posted 300 ms later on the view's queue.
    postDelayed({ show() }, 300)
}

private fun ActionPanelView.setActivePayments() {
    invisible()
    // Clearing status lets a later needPublish redraw instead of returning early.
    status = ""
    icon.setImageResource(R.drawable.ic_baseline_check_24)
    icon.setBgResourcesTint(R.color.colorAccent)
    message.setText(R.string.payment_info_payment_active)
    postDelayed({ show() }, 300)
}

private fun ActionPanelView.setDisablePayments() {
    invisible()
    status = ""
    icon.setImageResource(R.drawable.ic_outline_info_24)
    icon.setBgResourcesTint(R.color.colorIcon)
    message.setText(R.string.payment_info_payment_disable)
    postDelayed({ show() }, 300)
}

private fun ActionPanelView.setNotMethods() {
    invisible()
    // Same hide, restyle and delayed show sequence as the other states, in the error color.
    status = ""
    icon.setImageResource(R.drawable.ic_baseline_warning_24)
    icon.setBgResourcesTint(R.color.colorError)
    message.setText(R.string.payment_info_payment_not_methods)
    postDelayed({ show() }, 300)
}

private fun MaterialToolbar.setHasPublish(hasPublish: Boolean) {
    // Returns quietly when the menu has no publish item.
    val item = menu.findItem(R.id.actionPublish) ?: return

    val colorId: Int

    if (hasPublish) colorId = R.color.colorAlert
    else colorId = R.color.colorIcon

    // A null icon skips the tint; otherwise the color resource is resolved against the toolbar's
    // context.
    item.icon?.setTint(ContextCompat.getColor(context, colorId))
}
