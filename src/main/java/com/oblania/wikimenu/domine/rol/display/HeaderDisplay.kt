/*
 * Visibility of six order header fields, all hidden by default. As a data class it supports copy,
 * which CourierDisplay uses to hide status.
 */
package com.oblania.wikimenu.domine.rol.display

import com.oblania.wikimenu.domine.rol.display.Display.HIDE

data class HeaderDisplay(
    val status: Display = HIDE,
    val distance: Display = HIDE,
    val courier: Display = HIDE,
    val fleet: Display = HIDE,
    val kitchen: Display = HIDE,
    val location: Display = HIDE
)
