/*
 * Base visibility settings for one order view, made of two header groups and four single fields,
 * all hidden by default.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.HIDE

open class OrderDisplay(
    val item: HeaderDisplay = HeaderDisplay(),
    val header: HeaderDisplay = HeaderDisplay(),
    val pickup: Display = HIDE,
    val target: Display = HIDE,
    val courier: Display = HIDE,
    val itemList: Display = HIDE
) {
    /**
     * Only the four single fields are printed, not item or header.
     */
    override fun toString(): String {
        return "pickup:$pickup, target:$target, courier:$courier, itemList:$itemList"
    }
}
