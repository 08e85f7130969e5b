@file:JvmName("TakeawayDisplayKt")

package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.*

val takeawayHeader = HeaderDisplay(
    location = SHOW,
    status = SHOW
)
