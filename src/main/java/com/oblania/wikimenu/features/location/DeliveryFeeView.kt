/*
 * Delivery-fee form with four numeric fields, an on/off switch and a publish button. Every text
 * edit and switch toggle rebuilds a DeliveryRates through getForm and passes it to onFormChange,
 * and the publish button sends the same snapshot to its own listener. The form group, the rates
 * section and publishing start hidden or disabled, and setForm or setRecoverForm must run to
 * reveal the form. deliveryRates holds the saved rates that the switch handler compares with the
 * live form.
 */
package com.oblania.wikimenu.features.location

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.ui.AfterTextChanged
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.oblania.wikimenu.ui.custom.SwitchFeatureView
import com.oblania.wikimenu.ui.setGone
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.button.MaterialButton

class DeliveryFeeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AfterTextChanged {

    /**
     * Inflation must come before the findViewById initializers below, because Kotlin runs init
     * blocks and property initializers in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_delivery_fee, this, true)
    }

    private val title = findViewById<SectionTitleView>(R.id.titleDeliveryFees)
    private val switch_ = findViewById<SwitchFeatureView>(R.id.feesSwitch)
    private val radius = findViewById<TextView>(R.id.deliveryRadioEdit)
    private val price = findViewById<TextView>(R.id.deliveryPriceEdit)
    private val maxRadius = findViewById<TextView>(R.id.deliveryExtendedRadioEdit)
    private val priceByKm = findViewById<TextView>(R.id.deliveryExtendedPriceEdit)
    private val action = findViewById<MaterialButton>(R.id.confirmButton)
    private val formGroup = findViewById<LinearLayout>(R.id.formGroup)
    private val formRates = findViewById<LinearLayout>(R.id.formRates)

    private var onClickPublish: ((DeliveryRates) -> Unit)? = null
    private var onFormChange: ((DeliveryRates) -> Unit)? = null
    private var deliveryDisable = true
    /**
     * The last saved rates given by setForm or setRecoverForm.
     */
    private var deliveryRates = DeliveryRates()
    private var isEditing = false

    /**
     * Setting text in populate also fires afterTextChanged, so onFormChange runs once for each
     * field filled.
     */
    init {
        radius.addTextChangedListener(this)
        price.addTextChangedListener(this)
        maxRadius.addTextChangedListener(this)
        priceByKm.addTextChangedListener(this)

        formGroup.setVisible(false)
        formRates.setVisible(false)
        action.isEnabled = false

        switch_.setOnCheckedChange {
            val rates = getForm()
            // Rates stay visible while either the saved or the edited form is active
            formRates.setGone(!deliveryRates.active && !rates.active)
            onFormChange?.invoke(getForm())
        }
    }

    fun setOnClickPublish(function: (DeliveryRates) -> Unit) {
        // The form is read at click time, so the listener gets the current field values.
        action.setOnClickListener { function(getForm()) }
    }

    fun setOnFormChange(function: (DeliveryRates) -> Unit) {
        this.onFormChange = function
    }

    override fun afterTextChanged(s: Editable?) {
        val form = getForm()
        onFormChange?.invoke(form)
    }

    /**
     * Stores and shows the same rates; focus is cleared first, which setRecoverForm does not do.
     */
    fun setForm(delivery: DeliveryRates) {
        clearFocus()
        this.deliveryRates = delivery
        populate(delivery)
    }

    /**
     * Shows delivery in the fields but keeps fees as the saved rates checked by the switch
     * handler.
     */
    fun setRecoverForm(delivery: DeliveryRates, fees: DeliveryRates) {
        this.deliveryRates = fees
        populate(delivery)
    }

    /**
     * A null number becomes empty text, which getForm reads back as null.
     */
    private fun populate(rates: DeliveryRates) {
        formGroup.setVisible(true)
        formRates.setVisible(rates.active)
        switch_.setActive(rates.active)
        price.text = rates.price?.toString() ?: ""
        radius.text = rates.radius?.toString() ?: ""
        priceByKm.text = rates.priceByKm?.toString() ?: ""
        maxRadius.text = rates.maxRadius?.toString() ?: ""
    }

    /**
     * The message embeds the current radius field, for example 3.5, or null when that field is
     * blank.
     */
    fun setMaxRadiusError(error: Boolean) {
        val radiusMax = getForm().radius

        if (error) {
            maxRadius.error = context.getString(R.string.delivery_fees_error_max_radius, radiusMax)
        } else {
            maxRadius.error = null
        }
    }

    private fun getForm(): DeliveryRates {
        // Blank or unparsable text gives null; "2,5" gives null and "2.5" gives 2.5f.
        val price = if (price.text.toString().isNotEmpty()) price.text.toString().toFloatOrNull() else null
        val radius = if (radius.text.toString().isNotEmpty()) radius.text.toString().toFloatOrNull() else null
        val priceByKm = if (priceByKm.text.toString().isNotEmpty()) priceByKm.text.toString().toFloatOrNull() else null
        val maxRadius = if (maxRadius.text.toString().isNotEmpty()) maxRadius.text.toString().toFloatOrNull() else null
        return DeliveryRates(active = switch_.isActive, radius = radius, price = price, maxRadius = maxRadius, priceByKm = priceByKm)
    }

    fun setScroll(editLocationScroll: NestedScrollView?) {
        // Scroll down by 150dp so the focused field is not hidden by the keyboard
        radius.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // At density 2.0 this scrolls 300 pixels.
                editLocationScroll?.smoothScrollBy(
                     0,
                     (resources.displayMetrics.density * 150).toInt()
                )
            }
        }
        // The same scroll applies to the max radius field; the price fields get none.
        maxRadius.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editLocationScroll?.smoothScrollBy(
                    0,
                    (resources.displayMetrics.density * 150).toInt()
                )
            }
        }
    }

    /**
     * Only the switch changes; the text fields stay editable.
     */
    fun setEnable(enable: Boolean) {
        switch_.setEnable(enable)
    }

    fun setPublish(publish: Boolean) {
        action.isEnabled = publish
    }

}
