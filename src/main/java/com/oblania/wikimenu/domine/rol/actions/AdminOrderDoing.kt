/*
 * Admin actions for delivery orders in DOING status, with DONE trailing.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class AdminOrderDoing: OrderActions(
    true, false, true, true, false, false, true, false, true,
    StatusOrder.DONE
)
