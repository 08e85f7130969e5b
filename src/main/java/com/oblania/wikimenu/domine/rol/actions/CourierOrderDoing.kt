/*
 * Courier actions for orders in DOING status, with DONE trailing.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class CourierOrderDoing: OrderActions(
    false, false, true, false, false, false, true, false, false,
    StatusOrder.DONE
)
