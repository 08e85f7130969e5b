/*
 * Edit-content event carrying one integer code; as a data class, two events with the same code
 * compare equal.
 */
package com.oblania.wikimenu.features.menu

data class CropErrorEvent(val code: Int) : EditContentEvent()
