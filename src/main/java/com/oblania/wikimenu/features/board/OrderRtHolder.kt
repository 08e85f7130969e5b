/*
 * Binds one ItemOrderClean to an order card with a checkbox. It reports the user's check changes
 * to the observer, which must be a CleanOrderCheck, or the cast throws. Rebinding clears the old
 * listener first, so reused views never report state set by the binding itself.
 */
package com.oblania.wikimenu.features.board

import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.view.OrderCleanItemView
import com.oblania.wikimenu.ui.custom.ItemHolder
import com.oblania.wikimenu.ui.custom.ItemObserver

open class OrderRtHolder(view: View) : ItemHolder<ItemOrderClean>(view) {
    val orderCardView: OrderCleanItemView = view.findViewById(R.id.orderClearItemCard)

    override fun bindItem(list: List<ItemOrderClean>, position: Int, observer: ItemObserver) {
        val clean = list[position]
        orderCardView.showInfo(clean.order)
        orderCardView.onAttachTime(clean.order)
        // Detach the listener from the previous bind before setting the state.
        orderCardView.checkView.setOnCheckedChangeListener(null)
        // The listener is already null, so this write triggers no callback; it only runs when the
        // shown state differs.
        if (orderCardView.checkView.isChecked != clean.checked) {
            orderCardView.checkView.isChecked = clean.checked
        }
        orderCardView.checkView.setOnCheckedChangeListener { compoundButton, b ->
            if (clean.checked == b) {
                return@setOnCheckedChangeListener
            }
            // The bound item is left unchanged; a copy with the new value is reported, and the
            // owner of the list must store it.
            val copy = clean.copy(checked = b)
            (observer as CleanOrderCheck).onCheckedChangeListener(copy)
        }
    }
}
