package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.*

open class TakeawayDisplay: OrderDisplay(
    header = takeawayHeader,
    pickup = LESS,
    target = HIDE,
    courier = HIDE,
    itemList = MORE
) {
}
