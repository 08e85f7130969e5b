/*
 * Binds one OrderEntity from a list into an expandable card, showing the client, an order type
 * label and icon, a relative-time chip, the destination address, the distance from start to end
 * point in kilometres and a payment summary. setSelected drives the expanded or collapsed look and
 * calls showListItems, which rebuilds one inflated row per order item while expanded. The row at
 * position zero starts expanded, and the details button toggles the card from the current
 * visibility of detailGroup. The status button reports its own view id and the position through
 * onMoreListener, and subclasses may override setNextButton to change its label.
 */
package com.oblania.wikimenu.features.order

import android.location.Location
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.FabMenuItem
import com.oblania.wikimenu.ui.setGone
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import java.text.DecimalFormat

open class OrderHolder(view: View) : ItemHolder(view) {

    private val card = view.findViewById<MaterialCardView>(R.id.orderItemCard)

    protected val typeIcon = view.findViewById<ImageView>(R.id.orderTypeIcon)
    protected val typeText = view.findViewById<TextView>(R.id.orderTypeText)
    private val timerChip = view.findViewById<Chip>(R.id.orderTimerChip)
    protected val addressChip = view.findViewById<TextView>(R.id.orderAddressText)
    private val distanceChip =
        view.findViewById<Chip>(R.id.orderRadiusChip)
    private val paymentChip =
        view.findViewById<Chip>(R.id.orderPaymentChip)
    protected val titleText = view.findViewById<TextView>(R.id.orderItemTitle)

    private val orderDetails = view.findViewById<LinearLayout>(R.id.orderDetails)
    protected val statusBottom = view.findViewById<MaterialButton>(R.id.orderNextStatusButton)
    private val detailBottom = view.findViewById<MaterialButton>(R.id.orderListButton)

    private val toolbar = view.findViewById<MaterialToolbar>(R.id.orderItemToolbar)
    private val detailGroup = view.findViewById<LinearLayout>(R.id.orderItemListGroup)
    private var showList = false

    init {
        toolbar.setToolbarTintIcons(R.color.colorIcon)
    }

    override fun bindItem(
        list: List<Any>,
        position: Int,
        onClickListener: (Any) -> Unit,
        onMoreListener: (FabMenuItem, Int) -> Unit
    ) {
        // The item at this position must be an OrderEntity, or the cast throws.
        val order = list[position] as OrderEntity
        titleText.text = order.client
        typeText.text = getTypeText(order.type)
        typeIcon.setImageResource(getTypeIcon(order.type))
        onAttachTime(order)
        addressChip.text = order.endPoint.address
        val km = getDistance(order)

        // The pattern keeps at most one decimal and drops a trailing zero, so 3.46 gives "3.5Km."
        // and 2.0 gives "2Km.".
        val decimalFormat = DecimalFormat("#.#")
        distanceChip.text = "${decimalFormat.format(km)}Km."

        paymentChip.text = getPayment(order)
        // Holders are reused, so every bind resets the expansion: only position 0 opens expanded.
        setSelected(order, position == 0)

        detailBottom.setOnClickListener {
            // An expanded card, where detailGroup is visible, collapses on click, and a collapsed
            // card expands.
            setSelected(order, !(detailGroup.isVisible))
        }

        statusBottom.setOnClickListener {
            // The position is the one captured at bind time, not looked up when clicked.
            onMoreListener(FabMenuItem(statusBottom.id), position)
        }
        setNextButton(order)
    }

    protected open fun setNextButton(order: OrderEntity) {
        val stringResId: Int =
            when (order.status) {
                OrderStatus.NEW -> R.string.action_to_do
                OrderStatus.TODO -> R.string.action_doing
                else -> R.string.action_done
            }
        statusBottom.setText(stringResId)
    }

    private fun getPayment(order: OrderEntity): CharSequence {
        // The payment label is joined with total and currency with no space, e.g. total 12 and
        // currency "€" give "<label>: 12€".
        return when (order.payment) {
            PaymentType.CARD -> view.context.getString(R.string.label_payment_card)
            PaymentType.CASH -> view.context.getString(R.string.label_payment_cash)
        } + ": ${order.total}${order.currency}"
    }

    protected fun setSelected(order: OrderEntity, selected: Boolean) {
        // One colour, primary when selected and icon colour otherwise, is applied to all three
        // chip icons and the details button text. A chip without an icon is skipped by the safe
        // call.
        val color: Int

        if (selected) {
            showListItems(order, true)
            card.elevation = 10f
            detailBottom.setIconTintResource(R.color.colorPrimary)
            color = view.context.getColor(R.color.colorPrimary)
        } else {
            showListItems(order, false)
            card.elevation = 0f
            detailBottom.setIconTintResource(R.color.colorIcon)
            color = view.context.getColor(R.color.colorIcon)
        }
        distanceChip.chipIcon?.setTint(color)
        timerChip.chipIcon?.setTint(color)
        paymentChip.chipIcon?.setTint(color)
        detailBottom.setTextColor(color)
    }

    protected fun showListItems(order: OrderEntity, isVisible: Boolean) {
        if (!isVisible) {
            orderDetails.setGone(true)
            detailGroup.setGone(true)
            detailBottom.text = view.context.getString(R.string.action_show_details)
            detailBottom.setIconResource(R.drawable.ic_expand_more_black_24dp)
        } else {
            detailBottom.text = view.context.getString(R.string.action_hide_details)
            detailBottom.setIconResource(R.drawable.ic_baseline_expand_less_24)
            // Old rows are removed first, so expanding again does not duplicate items.
            detailGroup.removeAllViews()
            order.items.forEach { item ->
                val elementItemOrder = LayoutInflater.from(detailGroup.context).inflate(
                    R.layout.custom_item_order,
                    detailGroup,
                    false
                )

                val number: TextView = elementItemOrder.findViewById(R.id.uidItemText)
                // Produces rows such as "ID-42", the item name, and " x3" for a counter of 3.
                number.text = "ID-${item.uid}"
                val name: TextView = elementItemOrder.findViewById(R.id.nameItemText)
                name.text = item.name
                val counter: TextView = elementItemOrder.findViewById(R.id.counterItemText)
                counter.text = " x${item.counter}"
                detailGroup.addView(elementItemOrder)
            }

            // The containers are shown only after they are filled, and an empty items list leaves
            // them visible but empty.
            orderDetails.setGone(false)
            detailGroup.setGone(false)
        }
    }


    protected fun getTypeText(status: OrderType): String {
        return when (status) {
            OrderType.DELIVERY -> view.context.getString(R.string.label_order_type_delivery)
            OrderType.TAKE_AWAY -> view.context.getString(R.string.label_order_type_takeaway)
            OrderType.LOCAL -> view.context.getString(R.string.label_order_type_local)
        }
    }

    protected fun getTypeIcon(status: OrderType): Int {
        return when (status) {
            OrderType.DELIVERY -> R.drawable.ic_order_type_delivery
            OrderType.TAKE_AWAY -> R.drawable.ic_baseline_shopping_bag_24
            OrderType.LOCAL -> R.drawable.ic_baseline_store_24
        }
    }

    // Distance between start and end point, in kilometres.
    protected fun getDistance(order: OrderEntity): Float {
        val startPoint = Location("")
        startPoint.latitude = order.startPoint.latitude
        startPoint.longitude = order.startPoint.longitude

        val endPoint = Location("")
        endPoint.latitude = order.endPoint.latitude
        endPoint.longitude = order.endPoint.longitude
        // distanceTo returns metres, so 2500 m becomes 2.5 km.
        return startPoint.distanceTo(endPoint) / 1000
    }

    /**
     * A timestamp of zero or below counts as unset and hides the chip. Otherwise the chip shows
     * abbreviated time relative to now, with seconds as the smallest unit.
     */
    fun onAttachTime(order: OrderEntity) {
        val timeEpoch: Long = order.timestamp
        val currentTime = System.currentTimeMillis()
        if (timeEpoch > 0) {
            val timeText: CharSequence = DateUtils.getRelativeTimeSpanString(
                timeEpoch,
                currentTime,
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            )
            timerChip.setGone(false)
            timerChip.text = timeText
        } else {
            timerChip.setGone(true)
        }
    }
}
