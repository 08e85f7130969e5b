/*
 * Pairs an option with its checked state and the row displaying it.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.domine.additions.OptionEntity

data class OptionRadio(
    val entity: OptionEntity,
    val checked: Boolean,
    val view: RadioOptionView
)
