/*
 * Holds two key strings, named places and googleIa, as one value.
 */
package com.oblania.wikimenu.domine

data class AppApiKey(
    val places: String,
    val googleIa: String
)
