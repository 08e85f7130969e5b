/*
 * Fills a card with the details of a purchased product. The init block inflates the layout into
 * this card and binds the child views once. setProductInfo then writes the title, plan chip,
 * payment chip, end-time label, card colors and description from one ProductDetailsInfo. It picks
 * the payment-chip content by the concrete type of the product's appPurchase. The method can be
 * called again on the same card, so it sets the end-time label's visibility on every call.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.StripePurchase
import com.oblania.wikimenu.domine.bills.TrialPurchase
import com.oblania.wikimenu.features.bills.ProductDetailsInfo
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.text.SimpleDateFormat
import java.util.Date

class SubscriptionCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val typePay: Chip
    private val plan: Chip
    private val finishTime: TextView

    val title: TextView
    val copy: TextView

    init {
        // The layout is attached to this card (attachToRoot true), so root is the card itself and
        // the lookups below find its inflated children.
        val root = LayoutInflater.from(context).inflate(R.layout.custom_subscription_card, this, true)
        title = root.findViewById(R.id.typeText)
        copy = root.findViewById(R.id.copyText)
        typePay = root.findViewById(R.id.vipChip)
        plan = root.findViewById(R.id.planChip)
        finishTime = root.findViewById(R.id.finishTimeChip)
    }


    fun setProductInfo(product: ProductDetailsInfo) {
        setVisible()
        product.features.id
        val colors = product.features
        // Hidden first so that only the TrialPurchase branch below turns it back on, even when the
        // card is reused for another product.
        finishTime.setVisible(false)
        title.text = context.getString(R.string.subscription_info_title_purchased)
        plan.text = product.titleDisplay.uppercase()
        plan.chipBackgroundColor = ColorStateList.valueOf(product.features.colorPrimary)
        plan.setTextColor(product.features.colorSecondary)

        // subscription payment
        when (product.appPurchase) {
            is GooglePurchase -> {
                typePay.setVisible(false)
            }

            is StripePurchase -> {
                // Stripe purchases are marked with a one-letter label on the primary app color.
                typePay.text = "S"
                typePay.chipBackgroundColor = ColorStateList.valueOf(context.getColor(R.color.colorPrimary))
            }

            is TrialPurchase -> {
                typePay.setText(R.string.subscription_label_vip)
                typePay.chipBackgroundColor = ColorStateList.valueOf(context.getColor(R.color.colorAlert))
                finishTime.setVisible(true)

                // finishTime is passed to Date, so it is taken as epoch milliseconds. It is
                // formatted as day/month/year with 24-hour time, in the device's default locale
                // and time zone.
                finishTime.text = context.getString(R.string.subscription_label_ended,
                    SimpleDateFormat("dd/MM/yyyy HH:mm").format(
                        Date((product.appPurchase as TrialPurchase).finishTime)))

            }

            // The product has no purchase attached, so both the payment chip and the end-time
            // label are hidden.
            null -> {
                typePay.setVisible(false)
                finishTime.setVisible(false)
            }
        }

        // The border and background both use colorSecondary, the same value used for the plan
        // chip's text above.
        setStrokeColor(colors.colorSecondary)
        setCardBackgroundColor(colors.colorSecondary)
        copy.text = product.description

    }
}
