/*
 * Shows one subscription offer as a selectable card. The constructor inflates the layout and
 * caches its child views. setOffer fills the month count, per-month price, total and discount from
 * the offer's pricing phase, and setSelected toggles the background and the selected label.
 * setColors only stores the colors, which take effect on the next setSelected, setOffer or
 * hideOffer call.
 */
package com.oblania.wikimenu.features.bills

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.google.android.material.card.MaterialCardView

class OfferCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val offerCard: MaterialCardView
    private val selectedLabel: TextView
    private val titleNumber: TextView
    private val titleText: TextView
    private val priceMonth: TextView
    private val discount: TextView
    private val priceTotal: TextView
    private val spacer: View
    private val infoGroup: View
    /**
     * Used for the selected background and the discount text; activeColor is the info area
     * background while an offer is shown.
     */
    private var selectedColor: Int = context.getColor(R.color.colorWhite)
    private var activeColor: Int = context.getColor(R.color.colorBackground)

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_offer_card, this, true)
        offerCard = findViewById(R.id.offerCard)
        selectedLabel = findViewById(R.id.offerSelected)
        titleNumber = findViewById(R.id.offerMonthsTitleNumber)
        titleText = findViewById(R.id.offerMonthsTitleText)
        priceMonth = findViewById(R.id.offerPriceMonthText)
        discount = findViewById(R.id.offerDiscountText)
        priceTotal = findViewById(R.id.offerPriceText)
        spacer = findViewById(R.id.offerSpacer)
        infoGroup = findViewById(R.id.infoGroup)
        cardElevation = 0f
        // This runs the setSelected override below, so it must stay after the findViewById calls
        // that set offerCard and selectedLabel.
        isSelected = false
    }

    /**
     * Does not call super, so the View's own selected state stays unchanged; an unselected card
     * gets colorWhite rather than activeColor.
     */
    override fun setSelected(selected: Boolean) {
        val color = if (selected) selectedColor else context.getColor(R.color.colorWhite)
        offerCard.setCardBackgroundColor(color)
        selectedLabel.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Reads selection from the label's visibility, which only setSelected changes.
     */
    fun isSelectedOffer() = selectedLabel.visibility == View.VISIBLE

    fun setOffer(offer: OnePhaseOfferDetailEntity, format: CustomCurrency) {
        val pricing = offer.pricingPhase
        hideOffer(false)
        titleNumber.text = pricing.billingPeriodInMonth.toString()
        val monthPrice = pricing.getFormattedPriceByMont(format)
        priceMonth.text = context.getString(R.string.offer_label_price_month, monthPrice)
        priceTotal.text = pricing.formattedPrice
        val discountValue = pricing.discount
        // Only a negative discount is shown, e.g. -20 becomes "-20%"; zero or positive values
        // leave the text empty.
        discount.text = if (discountValue < 0) "${discountValue}%" else ""
        discount.setTextColor(selectedColor)
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden fields keep their layout space.
     */
    fun hideOffer(hide: Boolean) {
        titleNumber.hideView(hide)
        titleText.hideView(hide)
        priceMonth.hideView(hide)
        discount.hideView(hide)
        priceTotal.hideView(hide)
        spacer.hideView(hide)
        if (hide) {
            infoGroup.setBackgroundResource(R.color.colorBackground)
        } else {
            infoGroup.setBackgroundColor(activeColor)
        }
    }

    fun setColors(selectedColorInt: Int, activeColorInt: Int) {
        selectedColor = selectedColorInt
        activeColor = activeColorInt
    }
}

private fun View.hideView(hide: Boolean) {
    visibility = if (hide) View.INVISIBLE else View.VISIBLE
}
