/*
 * Adapter for orders offered for cleaning, inflating item_clear_order into OrderRtHolder views. On
 * a check change it replaces the stored item that has the same order id, then reports it through
 * onCheckedChange, which must be assigned first.
 */
package com.oblania.wikimenu.features.board

import android.view.LayoutInflater
import android.view.ViewGroup
import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class CleanOrderAdapter : BaseItemCardAdapter<ItemOrderClean, OrderRtHolder>(), CleanOrderCheck {
    lateinit var onCheckedChange: (ItemOrderClean) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderRtHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_clear_order, parent, false)
        return OrderRtHolder(view)
    }

    override fun onCheckedChangeListener(item: ItemOrderClean) {
        // A change for an order id not in the list is dropped and not reported.
        val toUpdate = list.firstOrNull { it.order.id == item.order.id } ?: return
        val index = list.indexOf(toUpdate)
        if (index >= 0) {
            list[index] = item
        }
        onCheckedChange.invoke(item)
    }
}
