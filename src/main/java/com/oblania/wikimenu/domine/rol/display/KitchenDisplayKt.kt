/*
 * Chooses the kitchen display by status alone and ignores the order type. DOING, DONE, DELIVERING
 * and DELIVERED get KitchenDisplay, and any other status gets an all-hidden OrderDisplay.
 * kitchenHeader shows only status and location.
 */
@file:JvmName("KitchenDisplayKt")

package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder.DELIVERED
import com.oblania.wikimenu.domine.order.StatusOrder.DELIVERING
import com.oblania.wikimenu.domine.order.StatusOrder.DOING
import com.oblania.wikimenu.domine.order.StatusOrder.DONE
import com.oblania.wikimenu.domine.rol.display.Display.HIDE
import com.oblania.wikimenu.domine.rol.display.Display.SHOW

internal val kitchenHeader: HeaderDisplay = HeaderDisplay(
    status = SHOW,
    distance = HIDE,
    courier = HIDE,
    fleet = HIDE,
    kitchen = HIDE,
    location = SHOW
)

/**
 * For example, a NEW or REQUEST order returns OrderDisplay() with every field HIDE.
 */
fun OrderEntity.getDisplayKitchen(): OrderDisplay {
    return when (status) {
        DOING -> KitchenDisplay()
        DONE -> KitchenDisplay()
        DELIVERING -> KitchenDisplay()
        DELIVERED -> KitchenDisplay()
        else -> OrderDisplay()
    }
}
