/*
 * Display for auto and local orders in any listed status. The header shows only status, the item
 * row is fully hidden, pickup, target and courier are hidden, and the item list is shown.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.HIDE
import com.oblania.wikimenu.domine.rol.display.Display.SHOW

internal open class AdminLocalDisplay
    : OrderDisplay(
    header = HeaderDisplay(status = SHOW),
    item = HeaderDisplay(),
    pickup = HIDE,
    target = HIDE,
    courier = HIDE,
    itemList = SHOW
)
