/*
 * Chooses an admin's order actions by branching first on the order's type and then on its status.
 * Takeaway orders use the AdminTakeaway subclasses, and delivery and pickup-delivery orders share
 * the AdminOrder subclasses. Local and auto orders get OrderActions built inline. Any type or
 * status without a branch yields a default-constructed OrderActions.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder

/**
 * NEW and REQUEST map to the same AdminOrderRequest, so a new delivery order offers the same
 * actions as a requested one.
 */
private fun OrderEntity.getActionsAdminDelivery(): OrderActions {
    return when (this.status) {
        StatusOrder.NEW -> AdminOrderRequest()
        StatusOrder.REQUEST -> AdminOrderRequest()
        StatusOrder.DOING -> AdminOrderDoing()
        StatusOrder.DONE -> AdminOrderDone()
        StatusOrder.DELIVERING -> AdminOrderDelivering()
        StatusOrder.DELIVERED -> AdminOrderDelivered()
        StatusOrder.REJECTED -> AdminOrderRejected()
        else -> OrderActions()
    }
}

/**
 * Builds instances inline rather than using subclasses. REJECTED has no branch here, so a rejected
 * local order falls to the default.
 */
private fun OrderEntity.getActionsAdminLocal(): OrderActions {
    return when (this.status) {
        StatusOrder.NEW -> OrderActions(
            true, true, false, true, false, false, false, false, false,
            StatusOrder.DOING
        )
        StatusOrder.REQUEST -> OrderActions(
            true, true, false, true, false, false, false, false, false,
            StatusOrder.DOING
        )
        StatusOrder.DOING -> OrderActions(
            true, true, true, false, false, false, true, false, true,
            StatusOrder.DONE
        )
        StatusOrder.DONE -> OrderActions(
            true, true, true, false, false, false, false, true, true,
            StatusOrder.DELIVERING
        )
        StatusOrder.DELIVERING -> OrderActions(
            true, true, true, false, false, false, false, false, true,
            StatusOrder.DELIVERED
        )
        StatusOrder.DELIVERED -> OrderActions(
            false, false, true, false, false, false, false, false, false, null
        )
        else -> OrderActions()
    }
}

/**
 * DELIVERING has no branch, so a takeaway order in that status gets the default actions.
 */
private fun OrderEntity.getActionsAdminTakeAway(): OrderActions {
    return when (this.status) {
        StatusOrder.NEW -> AdminTakeawayRequest()
        StatusOrder.REQUEST -> AdminTakeawayRequest()
        StatusOrder.DOING -> AdminTakeawayDoing()
        StatusOrder.DONE -> AdminTakeawayDone()
        StatusOrder.DELIVERED -> AdminTakeawayDelivered()
        StatusOrder.REJECTED -> AdminTakeawayRejected()
        else -> OrderActions()
    }
}

/**
 * PICKUP_DELIVERY reuses the delivery table and AUTO reuses the local one, so changing either
 * table affects both types.
 */
fun OrderEntity.getActionAdmin(): OrderActions {
    return when(this.type){
        TypeOrder.TAKEAWAY -> getActionsAdminTakeAway()
        TypeOrder.DELIVERY -> getActionsAdminDelivery()
        TypeOrder.PICKUP_DELIVERY -> getActionsAdminDelivery()
        TypeOrder.LOCAL -> getActionsAdminLocal()
        TypeOrder.AUTO -> getActionsAdminLocal()
        else -> OrderActions()
    }
}
