/*
 * Shows a location's payment options as an on/off switch plus five checkable chips, and reports
 * the edited options to a publish callback. setForm hides the form when there is no entity or no
 * WhatsApp order contact. Otherwise it stores the saved options and copies them onto the widgets
 * with populate. Every chip or switch change then runs onFormChange, which compares the widgets'
 * current state (getForm) with the saved copy to set the publish button, the title tint and the
 * visibility of the method list. paymentOptions must be assigned by setForm before any chip or
 * switch changes, because onFormChange reads it.
 */
package com.oblania.wikimenu.features.location

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.PaymentMethod
import com.oblania.wikimenu.domine.PaymentOptions
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.switchmaterial.SwitchMaterial

class PayOptionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Saved options, used as the baseline that onFormChange compares the current form against.
     */
    private lateinit var paymentOptions: PaymentOptions

    private lateinit var title: SectionTitleView
    private lateinit var publish: MaterialButton

    private lateinit var chipCard: Chip
    private lateinit var chipCash: Chip
    private lateinit var chipPix: Chip
    private lateinit var chipPicpay: Chip
    private lateinit var chipBizum: Chip

    /**
     * Only ever assigned DISABLE in this class.
     */
    private var status = StatusPayOptions.DISABLE

    private val active: SwitchMaterial

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_pay_options, this, true)

        title = findViewById(R.id.titlePaymentOptions)
        active = findViewById(R.id.activePaymentOptions)
        publish = findViewById(R.id.confirmButton)

        chipCard = findViewById(R.id.paymentCard)
        chipCash = findViewById(R.id.paymentCash)
        chipPix = findViewById(R.id.paymentPix)
        chipPicpay = findViewById(R.id.paymentPicPay)
        chipBizum = findViewById(R.id.paymentBizum)

        // The chips must be checkable so that isChecked can change and their listeners fire.
        chipCash.isCheckable = true
        chipCard.isCheckable = true
        chipPix.isCheckable = true
        chipPicpay.isCheckable = true
        chipBizum.isCheckable = true

        setupEvents()
    }

    /**
     * setOnCheckedChangeListener replaces any earlier listener, so calling this again from setForm
     * does not stack handlers.
     */
    private fun setupEvents() {

        chipCard.setOnCheckedChangeListener { _, isChecked ->
            chipCard.setMethodActive(R.drawable.ic_baseline_credit_card_24, isChecked)
            onFormChange()
        }

        chipCash.setOnCheckedChangeListener { _, isChecked ->
            chipCash.setMethodActive(R.drawable.ic_baseline_attach_money_24, isChecked)
            onFormChange()
        }

        chipPix.setOnCheckedChangeListener { _, isChecked ->
            chipPix.setMethodActive(R.drawable.ic_baseline_phone_android_24, isChecked)
            onFormChange()
        }

        chipPicpay.setOnCheckedChangeListener { _, isChecked ->
            chipPicpay.setMethodActive(R.drawable.ic_baseline_phone_android_24, isChecked)
            onFormChange()
        }

        chipBizum.setOnCheckedChangeListener { _, isChecked ->
            chipBizum.setMethodActive(R.drawable.ic_baseline_phone_android_24, isChecked)
            onFormChange()
        }

        // The getForm result is discarded; onFormChange builds its own form.
        active.setOnCheckedChangeListener { _, _ ->
            getForm()
            onFormChange()
        }
    }

    private fun getForm(): PaymentOptions {
        val methods = getFormMethods()
        return PaymentOptions(this.active.isChecked, methods)
    }

    /**
     * Inside with, this is the set, so the chips need the this@PayOptionsView qualifier.
     */
    private fun getFormMethods(): Set<PaymentMethod> {
        with(mutableSetOf<PaymentMethod>()) {
            if (this@PayOptionsView.chipCard.isChecked) this.add(PaymentMethod.CARD)
            if (this@PayOptionsView.chipCash.isChecked) this.add(PaymentMethod.CASH)
            if (this@PayOptionsView.chipPix.isChecked) this.add(PaymentMethod.PIX)
            if (this@PayOptionsView.chipPicpay.isChecked) this.add(PaymentMethod.PICPAY)
            if (this@PayOptionsView.chipBizum.isChecked) this.add(PaymentMethod.BIZUM)
            return this
        }
    }

    /**
     * The form is read when the button is clicked, not when the callback is registered.
     */
    fun setOnClickPublish(function: (PaymentOptions) -> Unit) {
        clearFocus()
        publish.setOnClickListener {
            function.invoke(getForm())
        }
    }

    /**
     * Passes the help text's string resource id, not the text itself.
     */
    fun setOnClickInfo(function: (Int) -> Unit) {
        title.setOnClickInfo {
            function.invoke(R.string.help_payment_options)
        }
    }

    fun setForm(entity: LocationEntity?) {

        if (entity == null) {
            findViewById<LinearLayout>(R.id.formGroup).setGone(true)
            findViewById<LinearLayout>(R.id.paymentRoot).setBackgroundResource(R.color.colorTransparent)
            return
        }

        setupEvents()

        // A missing WhatsApp contact disables the section and returns early without assigning
        // paymentOptions.
        entity.takeOrder?.whatsapp ?: run {
            findViewById<LinearLayout>(R.id.paymentRoot).setBackgroundResource(R.color.colorTransparent)
            findViewById<LinearLayout>(R.id.formGroup).setGone(true)
            title.setIconTint(R.color.colorIcon)
            status = StatusPayOptions.DISABLE
            return
        }

        // With no saved options, the baseline is inactive with no methods.
        this.paymentOptions = (entity.takeOrder?.paymentOptions) ?: PaymentOptions(false, emptySet())

        findViewById<LinearLayout>(R.id.paymentRoot).setBackgroundResource(R.color.design_default_color_surface)
        findViewById<LinearLayout>(R.id.formGroup).setGone(false)

        populate(paymentOptions)
    }

    private fun populate(payment: PaymentOptions) {

        // The switch is set only when it differs, and only a real change fires its listener.
        if (active.isChecked != payment.active) active.isChecked = payment.active

        // firstOrNull acts as a membership test; only the null check is used.
        val cardMethod = payment.methods.firstOrNull { it == PaymentMethod.CARD }
        val cashMethod = payment.methods.firstOrNull { it == PaymentMethod.CASH }
        val pixMethod = payment.methods.firstOrNull { it == PaymentMethod.PIX }
        val picpayMethod = payment.methods.firstOrNull { it == PaymentMethod.PICPAY }
        val bizumMethod = payment.methods.firstOrNull { it == PaymentMethod.BIZUM }

        // Changing a chip here fires its listener, which runs onFormChange against the newly
        // stored baseline.
        chipCard.setMethodActive(R.drawable.ic_baseline_credit_card_24, cardMethod != null)
        chipCash.setMethodActive(R.drawable.ic_baseline_attach_money_24, cashMethod != null)
        chipPix.setMethodActive(R.drawable.ic_baseline_phone_android_24, pixMethod != null)
        chipPicpay.setMethodActive(R.drawable.ic_baseline_phone_android_24, picpayMethod != null)
        chipBizum.setMethodActive(R.drawable.ic_baseline_phone_android_24, bizumMethod != null)

        // Needed when no widget changed state, because then no listener fired.
        onFormChange()
    }

    private fun onFormChange() {
        var isGone = true

        val form = getForm()

        // paymentOptions != form uses equals. Example: saved is inactive with no methods and the
        // user turns the switch on. The form differs, is active and has no methods, so publish
        // stays disabled and the tint stays colorIcon. Checking Card then takes the next branch.
        if (paymentOptions != form && form.active && form.methods.isEmpty()) {
            publish.isEnabled = false
            title.setIconTint(if (!paymentOptions.active) R.color.colorIcon else R.color.colorPrimary)
        } else if (paymentOptions != form) {
            title.setIconTint(R.color.colorAlert)
            publish.isEnabled = true
        } else {
            // The form matches the saved options, so there is nothing to publish.
            title.setIconTint(if (!paymentOptions.active) R.color.colorIcon else R.color.colorPrimary)
            publish.isEnabled = false
        }

        // The switch label names the action it would perform next.
        active.setText(if (form.active) R.string.action_disable else R.string.action_active)

        // The method list stays visible if either the saved or the current state is active.
        if (paymentOptions.active || form.active) isGone = false

        findViewById<LinearLayout>(R.id.formPayment).setGone(isGone)

        // This overrides any tint chosen above when the list is hidden.
        if (isGone) {
            title.setIconTint(R.color.colorIcon)
        }
    }
}

/**
 * Sets the chip only on a real change, to avoid a redundant listener call. It then shows restIcon
 * tinted primary while the chip is checked and removes the icon when it is not.
 */
private fun Chip.setMethodActive(restIcon: Int, active: Boolean) {

    if (active != isChecked) isChecked = active

    if (isChecked) {
        setCheckedIconResource(restIcon)
        setCheckedIconTintResource(R.color.colorPrimary)
    } else {
        checkedIcon = null
    }
}
