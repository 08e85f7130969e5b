/*
 * Courier actions for delivered orders: the third and eighth flags are set, with no trailing
 * status.
 */
package com.oblania.wikimenu.domine.rol.actions

class CourierOrderDelivered: OrderActions(
    false, false, true, false, false, false, false, true, false, null
)
