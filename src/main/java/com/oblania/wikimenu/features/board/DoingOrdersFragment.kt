/*
 * Reacts to order list changes by passing setHelp a help string and image when the list is empty,
 * and null otherwise.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.OrderEntity

class DoingOrdersFragment : BoardFragment() {

    override fun onOrdersChange(list: List<OrderEntity>) {
        if (list.isEmpty()){
            setHelp(R.string.board_help_not_orders_accepted, R.drawable.image_doing)
        }else
            setHelp(null)

    }

}
