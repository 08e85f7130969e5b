/*
 * Kitchen actions while delivering, using the same arguments as KitchenOrderDelivered and no
 * trailing status.
 */
package com.oblania.wikimenu.domine.rol.actions

class KitchenOrderDelivering: OrderActions(
    false, false, true, false, false, false, false, false, false, null
)
