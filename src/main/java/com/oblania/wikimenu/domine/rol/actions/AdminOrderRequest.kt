/*
 * Admin actions for delivery orders in NEW or REQUEST status, with DOING trailing.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class AdminOrderRequest: OrderActions(
    true, false, true, true, true, false, false, false, false,
    StatusOrder.DOING
)
