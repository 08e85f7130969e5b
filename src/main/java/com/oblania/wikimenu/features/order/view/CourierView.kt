/*
 * Fills an order's courier card from an EntityOrderMember, switching the chip's text, its icon
 * tint and the id line between an assigned courier and none.
 */
package com.oblania.wikimenu.features.order.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.EntityOrderMember
import com.oblania.wikimenu.ui.custom.SectionTitleView
import com.oblania.wikimenu.ui.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip

/**
 * Section of an order with its courier, or "?" in the alert colour while none is assigned.
 */
internal class CourierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), MoreLessView {

    override var isMoreLessMode = false
    override val title: SectionTitleView
    override val content: View
    /**
     * Chip whose icon tint marks whether a courier is set.
     */
    private val name: Chip
    private val memberId: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_delivery_man, this, true)
        title = findViewById<SectionTitleView>(R.id.deliveryTitle)
        content = findViewById<View>(R.id.deliveryContent)
        name = findViewById(R.id.deliveryName)
        memberId = findViewById(R.id.deliveryId)
    }

    /**
     * With a courier, the chip shows its username in the accent tint and the id line shows its id;
     * without one, the id text is cleared and the line hidden.
     */
    fun setCourier(courier: EntityOrderMember?) {
        if (courier != null) {
            name.text = courier.username
            name.setChipIconTintResource(R.color.colorAccent)
            memberId.text = courier.id
        } else {
            name.text = "?"
            name.setChipIconTintResource(R.color.colorAlert)
            memberId.text = ""
        }
        memberId.setVisible(courier != null)
    }
}
