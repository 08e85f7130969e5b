/*
 * Holds the self-order flags and a location id that defaults to empty.
 */
package com.oblania.wikimenu.features.location

data class SelfOrderSettings(
    val enable: Boolean,
    val active : Boolean,
    val locationId:String = ""
)
