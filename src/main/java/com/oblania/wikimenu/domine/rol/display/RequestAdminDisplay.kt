package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.*

class RequestAdminDisplay: OrderDisplay(
    item = adminItem,
    header = adminHeader,
    pickup = LESS,
    target = MORE,
    courier = HIDE,
    itemList = MORE
) {
}
