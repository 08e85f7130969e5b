package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.*

open class TakeawayDisplay: OrderDisplay(
    headerDisplay = takeawayHeader,
    teamLocationDisplay = LESS,
    userLocationDisplay = HIDE,
    helpBtnDisplay = HIDE,
    dateOrderDisplay = MORE
) {
}
