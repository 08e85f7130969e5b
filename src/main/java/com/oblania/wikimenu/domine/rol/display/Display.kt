/*
 * Visibility levels a display field can take, with HIDE as the default everywhere.
 */
package com.oblania.wikimenu.domine.rol.display

enum class Display {
    HIDE, SHOW, MORE, LESS, EDIT
}
