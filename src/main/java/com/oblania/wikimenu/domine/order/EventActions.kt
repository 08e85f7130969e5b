/*
 * Maps an event action to the order status it leads to. Accepting and doing both give DOING, and
 * any action not listed, such as EditOrder, gives null.
 */
package com.oblania.wikimenu.domine.order

fun EventAction.toStatusOrder(): StatusOrder? {
    return when(this){
        is RejectOrder -> StatusOrder.REJECTED
        is AcceptOrder -> StatusOrder.DOING
        is DoingOrder -> StatusOrder.DOING
        is DoneOrder -> StatusOrder.DONE
        is DeliveringOrder -> StatusOrder.DELIVERING
        is DeliveredOrder -> StatusOrder.DELIVERED
        else -> { null }
    }
}
