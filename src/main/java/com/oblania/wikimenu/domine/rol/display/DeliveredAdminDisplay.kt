/*
 * Admin display for delivered delivery orders. It matches AdminDisplay except that target and
 * courier are brief.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.LESS
import com.oblania.wikimenu.domine.rol.display.Display.MORE

internal class DeliveredAdminDisplay
    : OrderDisplay(
    header = adminHeader,
    item = adminItem,
    pickup = LESS,
    target = LESS,
    courier = LESS,
    itemList = MORE
)
