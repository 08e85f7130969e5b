/*
 * Data event that holds one order, typed as an EventOrders subtype.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity

data class OrderReviewed(
        val order: OrderEntity
): EventOrders()
