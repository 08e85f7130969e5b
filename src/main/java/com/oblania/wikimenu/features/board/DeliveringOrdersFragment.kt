/*
 * When the board's order list is empty, shows help text and an image about having no orders being
 * delivered. Otherwise it passes null to setHelp.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.OrderEntity

class DeliveringOrdersFragment : BoardFragment() {

    override fun onOrdersChange(list: List<OrderEntity>) {
        if (list.isEmpty()) {
            setHelp(
                R.string.board_help_not_orders_delivering, R.drawable.image_delivering
            )
        }
        else {
            setHelp(null)
        }
    }

}
