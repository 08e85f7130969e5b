/*
 * Courier actions for orders in DONE status, with DELIVERING trailing.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class CourierOrderDone: OrderActions(
    false, false, true, false, false, false, false, true, false,
    StatusOrder.DELIVERING
)
