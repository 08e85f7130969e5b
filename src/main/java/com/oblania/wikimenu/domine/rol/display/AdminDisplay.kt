/*
 * Admin display for delivery orders in DOING, DONE or DELIVERING. It shows a brief pickup, a
 * detailed target, an editable courier and the full item list.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.EDIT
import com.oblania.wikimenu.domine.rol.display.Display.LESS
import com.oblania.wikimenu.domine.rol.display.Display.MORE

internal class AdminDisplay
    : OrderDisplay(
    header = adminHeader,
    item = adminItem,
    pickup = LESS,
    target = MORE,
    courier = EDIT,
    itemList = MORE
)
