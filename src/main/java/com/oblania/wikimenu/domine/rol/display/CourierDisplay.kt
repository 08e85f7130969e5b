/*
 * Courier display for delivery orders from DOING to DELIVERED. The item row copies courierHeader
 * with status hidden, pickup and target are detailed, courier is hidden and the item list is
 * brief.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.HIDE
import com.oblania.wikimenu.domine.rol.display.Display.LESS
import com.oblania.wikimenu.domine.rol.display.Display.MORE

internal class CourierDisplay
    : OrderDisplay(
    header = courierHeader,
    item = courierHeader.copy(status = HIDE),
    pickup = MORE,
    target = MORE,
    courier = HIDE,
    itemList = LESS
)
