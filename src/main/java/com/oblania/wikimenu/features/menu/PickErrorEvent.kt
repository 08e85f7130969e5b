/*
 * Edit-content event carrying an integer error code.
 */
package com.oblania.wikimenu.features.menu

data class PickErrorEvent (
    val code: Int
) : EditContentEvent()
