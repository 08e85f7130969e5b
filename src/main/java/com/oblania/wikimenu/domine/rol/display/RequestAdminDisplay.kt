package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.*

class RequestAdminDisplay: OrderDisplay(
    item = adminItem,
    headerDisplay = adminHeader,
    teamLocationDisplay = LESS,
    userLocationDisplay = MORE,
    helpBtnDisplay = HIDE,
    dateOrderDisplay = MORE
) {
}
