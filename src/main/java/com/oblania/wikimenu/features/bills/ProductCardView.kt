/*
 * Renders one subscription product as a card with a title, description, feature list and up to
 * three offer slots, tinted with the product's two colors. setProduct drives everything: it stores
 * the colors that setupFeatures and setOffer later read, then either fills the offer slots and buy
 * button or shows the current-subscription badge. basePlans shares its index order with
 * offersViews, so the slot the buy button finds selected maps straight to its plan. Choosing one
 * slot clears the other two.
 */
package com.oblania.wikimenu.features.bills

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.ui.custom.FeatureView
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class ProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(
    context, attrs, defStyleAttr
) {
    private val title: TextView
    private val description: TextView
    private val offerOne: OfferCardView
    private val offerTwo: OfferCardView
    private val offerThree: OfferCardView
    private val featuresGroup: LinearLayout
    private val currentSubscription: MaterialCardView
    private val containerView: View
    private val offersGroup: View
    private val actionBuy: MaterialButton
    /**
     * Slots in display order; index i shows basePlans[i], which the buy handler relies on.
     */
    private var offersViews: List<OfferCardView>

    private var currentSubscriptionIcon: AppCompatImageView

    /**
     * Reference to show offers
     */
    private var basePlans: List<OnePhaseOfferDetailEntity>? = null

    /**
     * Current Colors
     */
    private var primaryColor: Int = ContextCompat.getColor(context, R.color.colorAccent)
    private var secondaryColor: Int = ContextCompat.getColor(context, R.color.colorWhite)

    private fun hideOffer(offer: OfferCardView, hide: Boolean) {
        offer.hideOffer(hide)
    }

    /**
     * Marks the tapped slot selected and the other two not, then reports a 1-based position. Any
     * view that is neither offerOne nor offerTwo falls into the third branch.
     */
    private fun onClickOffer(offerSelect: OfferCardView) {
        when (offerSelect) {
            offerOne -> {
                offerOne.setSelected(true)
                offerTwo.setSelected(false)
                offerThree.setSelected(false)
                onSelectedOffer?.invoke(1)
            }

            offerTwo -> {
                offerOne.setSelected(false)
                offerTwo.setSelected(true)
                offerThree.setSelected(false)
                onSelectedOffer?.invoke(2)
            }

            else -> {
                offerOne.setSelected(false)
                offerTwo.setSelected(false)
                offerThree.setSelected(true)
                onSelectedOffer?.invoke(3)

            }
        }
    }

    private var onSelectedOffer: ((Int) -> Unit)? = null

    fun setProduct(
        product: ProductDetailsEntity, format: CustomCurrency, purchasedProduct: ProductDetailsEntity?
    ) {
        // Colors are stored before setupFeatures and setOnePhaseOffers run, because both tint
        // their views from these fields.
        this.primaryColor = product.features.colorPrimary
        this.secondaryColor = product.features.colorSecondary
        setStrokeColor(primaryColor)
        containerView.setVisible(true)

        title.text = product.titleDisplay
        title.setTextColor(primaryColor)

        description.text = product.description

        setupFeatures(product)

        // Only a product with no appPurchase that is not FREE is buyable; a purchased product or
        // the FREE tier instead shows the badge on a card filled with the secondary color.
        if (product.appPurchase == null && product.id != ProductType.FREE) {
            currentSubscription.setVisible(false)
            offersGroup.setVisible(true)
            actionBuy.setVisible(true)
            actionBuy.setText(product.purchaseStatus.toResources())
            setOnePhaseOffers(product, format)
        } else {
            offersGroup.setVisible(false)
            actionBuy.setVisible(false)
            currentSubscription.setVisible(true)

            currentSubscription.setCardBackgroundColor(primaryColor)
            setCardBackgroundColor(secondaryColor)
            // The FREE card keeps its badge only while nothing in the list is purchased; once any
            // product has an appPurchase, the badge here is hidden.
            if (product.id == ProductType.FREE) {
                if (purchasedProduct != null) {
                    currentSubscription.setVisible(false)
                }
            }
        }

        // Set Color Primary for Button
        actionBuy.setBackgroundColor(primaryColor)
    }

    /**
     * Setting Prices for the available offers
     */
    private fun setOnePhaseOffers(product: ProductDetailsEntity, format: CustomCurrency) {
        val minimumPriceByMonth = product.minimumPriceByMonth
        val offers = product.basePlanOfferDetails ?: emptyList()
        basePlans = offers

        // With no offers no slot can be selected, so the buy button is disabled.
        if (offers.isEmpty()) {
            actionBuy.isEnabled = false
        }

        // At most three offers are shown: with five plans only the first three fill slots; with
        // two, the third slot is left as it was, hidden after init.
        val offersToUpdate = minOf(offersViews.size, offers.size)

        for (i in 0 until offersToUpdate) {
            val offer = offers[i]
            val view = offersViews[i]
            setOffer(view, offer, format)
            view.setOnClickListener { onClickOffer(it as OfferCardView) }
            val priceOnMonth = offer.pricingPhase.priceMicrosByMonth
            // Preselects the slot whose monthly price equals the product's minimum. Since each
            // selection clears the others, the last match wins: monthly prices 10, 8, 8 with
            // minimum 8 leave the third slot selected.
            if (minimumPriceByMonth != null) {
                if (minimumPriceByMonth == priceOnMonth) {
                    onClickOffer(view)
                }
            }
        }
    }

    private fun setOffer(
        offerCardView: OfferCardView, offer: OnePhaseOfferDetailEntity, format: CustomCurrency
    ) {
        // Colors go on first so the slot uses the current product's palette before it is unhidden
        // and filled.
        offerCardView.setColors(primaryColor, secondaryColor)
        hideOffer(offerCardView, false)
        offerCardView.setOffer(offer, format)
    }

    private fun setupFeatures(product: ProductDetailsEntity) {
        val featuresList = product.features.featureList
        // Cleared first so binding the card again does not stack features from the previous
        // product.
        featuresGroup.removeAllViews()
        for (item in featuresList) {
            val view = FeatureView(context)
            view.message.text = item.replace("\n", "")
            view.setTint(primaryColor)
            featuresGroup.addView(view)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_subscription_offers_card, this, true)

        title = findViewById(R.id.titleText)
        description = findViewById(R.id.descriptionText)
        offerOne = findViewById(R.id.offerOne)
        offerTwo = findViewById(R.id.offerTwo)
        offerThree = findViewById(R.id.offerThree)
        featuresGroup = findViewById(R.id.featuresList)
        currentSubscriptionIcon = findViewById(R.id.currentSubscriptionIcon)

        currentSubscription = findViewById<MaterialCardView>(R.id.currentSubscription)
            .apply { setVisible(false) }
        containerView = findViewById<View>(R.id.containerView).apply {
            currentSubscription.setVisible(false)
        }

        offersGroup = findViewById<View>(R.id.offersGroup).apply { setVisible(false) }
        actionBuy = findViewById<MaterialButton>(R.id.actionContinue).apply { setVisible(false) }

        // All three slots start unselected and hidden; setOffer reveals only the ones that get an
        // offer.
        offersViews = listOf(offerOne, offerTwo, offerThree).also { list ->
            list.forEach {
                it.isSelected = false
                hideOffer(it, true)
            }
        }
    }

    fun setOnClickBuy(function: (OnePhaseOfferDetailEntity) -> Unit) {
        actionBuy.setOnClickListener {
            // Index of the selected slot picks the plan at the same position; with no slot
            // selected the click does nothing.
            val view = offersViews.indexOfFirst { it.isSelectedOffer() }
            if (view >= 0) {
                basePlans?.get(view)?.let {
                    function(it)
                }
            }
        }
    }
}

/**
 * Maps the purchase status to the buy button label; a null status gets the same continue label as
 * NEW and CURRENT.
 */
private fun PurchaseStatusAction?.toResources(): Int = when (this) {
    PurchaseStatusAction.NEW, PurchaseStatusAction.CURRENT, null -> R.string.action_continue
    PurchaseStatusAction.UPGRADE -> R.string.wall_action_upgrade_subscription
    PurchaseStatusAction.DOWNGRADE -> R.string.wall_action_downgrade_subscription
}
