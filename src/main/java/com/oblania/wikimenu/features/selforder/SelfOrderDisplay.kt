/*
 * Five Boolean flags, all false by default; change them with copy.
 */
package com.oblania.wikimenu.features.selforder

data class SelfOrderDisplay(
    val activeSwitch: Boolean = false,
    val linkPoints: Boolean = false,
    val editPoint: Boolean = false,
    val createPoints: Boolean = false,
    val settings: Boolean = false
)
