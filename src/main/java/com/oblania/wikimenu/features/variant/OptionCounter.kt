/*
 * Pairs an option with its count and the counter row showing it.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.domine.additions.OptionEntity

data class OptionCounter(
    val entity: OptionEntity,
    val counter: Int,
    val view:CounterOptionView
)
