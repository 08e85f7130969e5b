/*
 * Labels a delivery row's next-status button from the order's status: DONE gives delivering,
 * DELIVERING gives delivered, DELIVERED gives archive, and any other status gives done.
 */
package com.oblania.wikimenu.features.order

import android.view.View

import com.oblania.wikimenu.R

class DeliveryHolder(view: View) : OrderHolder(view) {

    override fun setNextButton(order: OrderEntity) {
        val s = when (order.status) {
            OrderStatus.DONE -> R.string.action_delivering
            OrderStatus.DELIVERING -> R.string.action_delivered
            OrderStatus.DELIVERED -> R.string.action_archive
            else -> R.string.action_done
        }
        statusBottom.setText(s)
    }
}
