/*
 * Kitchen display for orders from DOING onward. It uses kitchenHeader, a hidden item row, brief
 * pickup and courier, a hidden target and a detailed item list.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.HIDE
import com.oblania.wikimenu.domine.rol.display.Display.LESS
import com.oblania.wikimenu.domine.rol.display.Display.MORE

internal class KitchenDisplay
    : OrderDisplay(
    header = kitchenHeader,
    item = HeaderDisplay(),
    pickup = LESS,
    target = HIDE,
    courier = LESS,
    itemList = MORE
)
