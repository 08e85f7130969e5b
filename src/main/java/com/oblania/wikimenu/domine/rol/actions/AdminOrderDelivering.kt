/*
 * Admin actions for delivery orders being delivered, with DELIVERED as the trailing status.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class AdminOrderDelivering : OrderActions(
    false, false, true, false, false, false, false, false, true,
    StatusOrder.DELIVERED
)
