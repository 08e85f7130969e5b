/*
 * Reacts to order list changes by passing setHelp a help string and image when the list is empty,
 * and null otherwise.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.OrderEntity

class DoneOrdersFragment : BoardFragment() {

    override fun onOrdersChange(list: List<OrderEntity>) {
        if (list.isEmpty()){
            setHelp(R.string.board_help_not_orders_prepared, R.drawable.image_done)
        }else
            setHelp(null)

    }

}
