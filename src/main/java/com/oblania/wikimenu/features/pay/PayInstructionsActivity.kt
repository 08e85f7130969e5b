/*
 * Builds the edit screen for one payment method: onCreate binds the views and click handlers,
 * registers the event observer, attaches the view model to the lifecycle and hands it the launch
 * intent's init data. The view model answers on one event stream: a form event fills the fields
 * and shows or hides them, a required-fields event marks the empty inputs, and a result event
 * returns the edited method to the caller and closes the screen. The done button sends the raw
 * field values to the view model, which does all trimming and checking.
 */
package com.oblania.wikimenu.features.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.inject.AppComponent
import com.oblania.wikimenu.ui.BaseActivity
import com.oblania.wikimenu.ui.LogHelper
import com.oblania.wikimenu.ui.getInitData
import com.oblania.wikimenu.ui.setRequired
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Screen that edits the instructions of one payment method (message, key, link, cash change, show
 * after accept) and hands the method back to the payment settings.
 */
class PayInstructionsActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: PayInstructionsViewModel

    @Inject
    lateinit var logApp: LogHelper

    private lateinit var messageGroup: View
    private lateinit var keyGroup: View
    private lateinit var linkGroup: View
    private lateinit var message: TextInputEditText
    private lateinit var key: TextInputEditText
    private lateinit var link: TextInputEditText
    private lateinit var cashChange: MaterialCheckBox
    private lateinit var showAfterAccept: MaterialCheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_instructions)
        binViews()
        // Views are bound first because the event handler writes to the lateinit fields that
        // binViews sets.
        setObservers()
        lifecycle.addObserver(viewModel)
        viewModel.onCreateView(getInitData(intent), savedInstanceState)
    }

    /**
     * Injection goes through paySettingsComponent, whose inject fills the viewModel and logApp
     * fields.
     */
    override fun onInject(appComponent: AppComponent) =
        appComponent.paySettingsComponent.inject(this)

    override fun setObservers() {
        setupObservers(viewModel, findViewById(R.id.payInstructionsProgress))
        viewModel.onInstructionsEvents(this) {
            onInstructionsEvent(it)
        }
    }

    override fun binViews() {
        messageGroup = findViewById(R.id.messageGroup)
        keyGroup = findViewById(R.id.keyGroup)
        linkGroup = findViewById(R.id.linkGroup)
        message = findViewById(R.id.editMessageInstructionsText)
        key = findViewById(R.id.editInstructionsKeyText)
        link = findViewById(R.id.editInstructionsLinkText)
        cashChange = findViewById(R.id.cashChangeBox)
        showAfterAccept = findViewById(R.id.showAfterAcceptBox)
        // The toolbar's back arrow leaves without setResult, so the caller gets the default
        // RESULT_CANCELED and no method.
        findViewById<MaterialToolbar>(R.id.payInstructionsToolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<ExtendedFloatingActionButton>(R.id.payInstructionsActionDone).setOnClickListener {
            viewModel.done(
                message.text?.toString(),
                key.text?.toString(),
                link.text?.toString(),
                cashChange.isChecked,
                showAfterAccept.isChecked
            )
        }
    }

    private fun onInstructionsEvent(event: PayInstructionsEvents) {
        when (event) {
            is PayInstructionsForm -> setForm(event.payMethod)
            is PayErrorRequiredFields -> {
                // One shared message is set as the error of each field the event flags; unflagged
                // fields are left as they are.
                val required = getString(R.string.payment_error_required)
                if (event.message) message.error = required
                if (event.key) key.error = required
                if (event.link) link.error = required
            }
            is PayResultActions -> onEdited(event.payMethod)
        }
    }

    /**
     * A field shows unless the method's rule for it is GONE; a required one is marked in its
     * title.
     */
    private fun setForm(method: PaymentMethod) {
        findViewById<MaterialToolbar>(R.id.payInstructionsToolbar).title = method.getDisplayLabel()
        val rules = method.editRules
        val info = method.paymentInfo
        // A null rule hides the field too, not only GONE: with no editRules at all, every group
        // and both boxes are hidden.
        setVisible(messageGroup, rules?.enableMessage.isShown())
        setVisible(keyGroup, rules?.enableKey.isShown())
        setVisible(linkGroup, rules?.enableLink.isShown())
        setVisible(cashChange, rules?.enableCashChange.isShown())
        setVisible(showAfterAccept, rules?.enableAfterAccept.isShown())
        findViewById<TextView>(R.id.messageTitle).setRequired(method.isMessageRequired())
        findViewById<TextView>(R.id.keyTitle).setRequired(method.isKeyRequired())
        findViewById<TextView>(R.id.linkTitle).setRequired(method.isLinkRequired())
        message.setText(info?.message)
        key.setText(info?.key)
        link.setText(info?.link)
        // A null paymentInfo leaves both boxes unchecked and the three inputs empty.
        cashChange.isChecked = info?.cashChange == true
        showAfterAccept.isChecked = info?.showAfterAccept == true
    }

    private fun PaymentMethod.Display?.isShown() = this != null && this != PaymentMethod.Display.GONE

    /**
     * The caller reads the method back as JSON under the "results" key.
     */
    private fun onEdited(method: PaymentMethod) {
        val resultIntent = Intent()
        // The whole method is serialized, so the new paymentInfo travels back together with all
        // the method's other fields.
        resultIntent.putExtras(Bundle().apply { putString("results", Gson().toJson(method)) })
        // RESULT_OK is set before finish so the caller receives this intent.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
