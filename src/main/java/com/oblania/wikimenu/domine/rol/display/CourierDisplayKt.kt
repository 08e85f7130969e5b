/*
 * Chooses the courier display. Only DELIVERY orders get status-based settings, and every other
 * type gets an OrderDisplay with all fields hidden. For delivery, DOING through DELIVERED use
 * CourierDisplay and other statuses use DefaultCourierDisplay. courierHeader is the base of both
 * of those classes.
 */
@file:JvmName("CourierDisplayKt")

package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder.DELIVERED
import com.oblania.wikimenu.domine.order.StatusOrder.DELIVERING
import com.oblania.wikimenu.domine.order.StatusOrder.DOING
import com.oblania.wikimenu.domine.order.StatusOrder.DONE
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.rol.display.Display.HIDE
import com.oblania.wikimenu.domine.rol.display.Display.SHOW

internal val courierHeader: HeaderDisplay = HeaderDisplay(
    status = SHOW,
    distance = SHOW,
    courier = SHOW,
    fleet = HIDE,
    kitchen = SHOW,
    location = SHOW
)

/**
 * For example, a TAKEAWAY order of any status returns OrderDisplay() with every field HIDE.
 */
fun OrderEntity.getDisplayCourier(): OrderDisplay {
    return when (type) {
        TypeOrder.DELIVERY -> getDisplayDelivery()
        TypeOrder.PICKUP_DELIVERY -> OrderDisplay()
        TypeOrder.TAKEAWAY -> OrderDisplay()
        TypeOrder.AUTO -> OrderDisplay()
        TypeOrder.LOCAL -> OrderDisplay()
        TypeOrder.UNKNOWN -> OrderDisplay()
    }
}

/**
 * For example, a NEW delivery order reaches the else branch and gets DefaultCourierDisplay, which
 * shows only the header group.
 */
private fun OrderEntity.getDisplayDelivery(): OrderDisplay {
    return when (status) {
        DOING -> CourierDisplay()
        DONE -> CourierDisplay()
        DELIVERING -> CourierDisplay()
        DELIVERED -> CourierDisplay()
        else -> DefaultCourierDisplay()
    }
}
