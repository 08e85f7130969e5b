/*
 * Chooses the admin display for an order, first by order type and then by status, and builds a new
 * display object on each call. Delivery and pickup-delivery share one status table. Takeaway gets
 * TakeawayDisplay. Auto and local get AdminLocalDisplay. Unknown type gets an OrderDisplay with
 * every field hidden. The two header settings defined here are shared by AdminDisplay and
 * DeliveredAdminDisplay.
 */
@file:JvmName("AdminDisplayKt")

package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder.DELIVERED
import com.oblania.wikimenu.domine.order.StatusOrder.DELIVERING
import com.oblania.wikimenu.domine.order.StatusOrder.DOING
import com.oblania.wikimenu.domine.order.StatusOrder.DONE
import com.oblania.wikimenu.domine.order.StatusOrder.NEW
import com.oblania.wikimenu.domine.order.StatusOrder.REJECTED
import com.oblania.wikimenu.domine.order.StatusOrder.REQUEST
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.rol.display.Display.HIDE
import com.oblania.wikimenu.domine.rol.display.Display.SHOW

/**
 * Shows status, distance and location, and hides courier, fleet and kitchen.
 */
internal val adminHeader: HeaderDisplay = HeaderDisplay(
    status = SHOW,
    distance = SHOW,
    courier = HIDE,
    fleet = HIDE,
    kitchen = HIDE,
    location = SHOW
)

/**
 * Used for item rows. It is the reverse of adminHeader for status, courier, fleet and kitchen,
 * while distance and location stay shown.
 */
internal val adminItem: HeaderDisplay = HeaderDisplay(
    status = HIDE,
    distance = SHOW,
    courier = SHOW,
    fleet = SHOW,
    kitchen = SHOW,
    location = SHOW
)

fun OrderEntity.getDisplayAdmin(): OrderDisplay = when (type) {
    TypeOrder.DELIVERY -> getDisplayAdminDelivery()
    TypeOrder.PICKUP_DELIVERY -> getDisplayAdminDelivery()
    TypeOrder.TAKEAWAY -> getDisplayTakeaway()
    TypeOrder.AUTO -> getDisplayLocal()
    TypeOrder.LOCAL -> getDisplayLocal()
    TypeOrder.UNKNOWN -> OrderDisplay()
}

/**
 * REQUEST, NEW and REJECTED share RequestAdminDisplay, and DELIVERED has its own settings. Any
 * status not listed falls to an all-hidden OrderDisplay.
 */
private fun OrderEntity.getDisplayAdminDelivery(): OrderDisplay = when (status) {
    REQUEST -> RequestAdminDisplay()
    NEW -> RequestAdminDisplay()
    DOING -> AdminDisplay()
    DONE -> AdminDisplay()
    DELIVERING -> AdminDisplay()
    DELIVERED -> DeliveredAdminDisplay()
    REJECTED -> RequestAdminDisplay()
    else -> OrderDisplay()
}

/**
 * DELIVERING is not listed here, so a takeaway order with that status reaches the else branch and
 * gets every field hidden.
 */
private fun OrderEntity.getDisplayTakeaway(): OrderDisplay = when (status) {
    REQUEST -> TakeawayDisplay()
    NEW -> TakeawayDisplay()
    DOING -> TakeawayDisplay()
    DONE -> TakeawayDisplay()
    DELIVERED -> TakeawayDisplay()
    REJECTED -> TakeawayDisplay()
    else -> OrderDisplay()
}

/**
 * Every listed status returns the same AdminLocalDisplay.
 */
private fun OrderEntity.getDisplayLocal(): OrderDisplay {
    return when (status) {
        REQUEST -> AdminLocalDisplay()
        NEW -> AdminLocalDisplay()
        DOING -> AdminLocalDisplay()
        DONE -> AdminLocalDisplay()
        DELIVERING -> AdminLocalDisplay()
        DELIVERED -> AdminLocalDisplay()
        REJECTED -> AdminLocalDisplay()
        else -> OrderDisplay()
    }
}
