/*
 * Shows a subscription prompt card. The init block binds the copy and action views from the
 * inflated layout. setInfoPurchase chooses one of three copy strings from an InfoPurchases, then
 * makes the card visible.
 */
package com.oblania.wikimenu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.home.InfoPurchases
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView

class UpgradeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val copyText: TextView
    private val actionText: TextView


    init {
        val root = LayoutInflater.from(context).inflate(R.layout.custom_upgrade_subscription_card, this, true)
        copyText = root.findViewById(R.id.copyText)
        actionText = root.findViewById(R.id.callAction)
    }


    fun setInfoPurchase(info: InfoPurchases) {

        // An available upgrade wins over an existing purchase. For example, with hasUpgrade and
        // hasPurchase both true, the upgrade copy is shown.
        if (info.hasUpgrade) {
            copyText.setText(context.getString(R.string.subscription_upgrade_copy))

        } else {
            if (info.hasPurchase) {
                copyText.setText(context.getString(R.string.subscription_review_plan_copy))
            } else {
                copyText.setText(context.getString(R.string.subscription_subscribe_copy))
            }
        }
        // The card is made visible only after its copy text has been set.
        setVisible(true)
    }
}
