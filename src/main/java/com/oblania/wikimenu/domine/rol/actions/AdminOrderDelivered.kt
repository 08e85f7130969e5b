/*
 * Admin actions for delivery orders in DELIVERED status, with no trailing status.
 */
package com.oblania.wikimenu.domine.rol.actions

class AdminOrderDelivered: OrderActions(
    false, false, true, false, false, false, false, true, false, null
)
