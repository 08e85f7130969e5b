/*
 * Holds one active flag, which defaults to false.
 */
package com.oblania.wikimenu.domine

data class Pickup(val active: Boolean = false)
