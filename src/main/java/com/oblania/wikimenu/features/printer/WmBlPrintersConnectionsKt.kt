/*
 * Maps an integer to the Bond entry with that value, or null.
 */
package com.oblania.wikimenu.features.printer

fun parseBond(value: Int): Bond? = Bond.values().firstOrNull { it.value == value }
