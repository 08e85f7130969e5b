/*
 * Picks kitchen order actions by status alone, for every order type. Statuses other than DOING
 * through DELIVERED get a default-constructed OrderActions.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder

fun OrderEntity.getActionKitchen(): OrderActions {
    return when (status) {
        StatusOrder.DOING -> KitchenOrderDoing()
        StatusOrder.DONE -> KitchenOrderDone()
        StatusOrder.DELIVERING -> KitchenOrderDelivering()
        StatusOrder.DELIVERED -> KitchenOrderDelivered()
        else -> OrderActions()
    }
}
