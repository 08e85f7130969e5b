/*
 * Data event that holds one order, typed as an EventOrders subtype.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity

data class OrderReject(
        val order: OrderEntity
): EventOrders()
