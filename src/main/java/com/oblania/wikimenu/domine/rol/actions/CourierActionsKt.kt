/*
 * Gives a courier order actions only for DELIVERY orders, chosen by status from DOING through
 * DELIVERED. Every other type, including PICKUP_DELIVERY, and any other status, such as NEW,
 * REQUEST or REJECTED, yields a default-constructed OrderActions.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder

private fun OrderEntity.getActionsDelivery(): OrderActions {
    return when (status) {
        StatusOrder.DOING -> CourierOrderDoing()
        StatusOrder.DONE -> CourierOrderDone()
        StatusOrder.DELIVERING -> CourierOrderDelivering()
        StatusOrder.DELIVERED -> CourierOrderDelivered()
        else -> OrderActions()
    }
}

fun OrderEntity.getActionsCourier(): OrderActions {
    return when(type){
        TypeOrder.DELIVERY -> getActionsDelivery()
        else-> OrderActions()
    }
}
