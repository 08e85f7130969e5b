/*
 * Adds selection lookups and an order-insensitive comparison to lists of OptionItem, all resting
 * on its data-class equality.
 */
@file:JvmName("OptionItemKt")

package com.oblania.wikimenu.compose.components.models

fun List<OptionItem>.allSelected(): List<OptionItem> = this.filter { it.selected }

/**
 * Returns the first selected item in list order, or null when none is selected or the list is
 * empty.
 */
fun List<OptionItem>.selected(): OptionItem? = this.find { it.selected }

infix fun List<OptionItem>.compare(otherList: List<OptionItem>): Boolean {
    // Size check first: lists of different length can never match, so the sets are skipped.
    if (this.size != otherList.size) {
        return false
    }

    // Converting to sets ignores order, so [a, b] and [b, a] compare equal.
    val set1 = toSet()
    val set2 = otherList.toSet()

    return set1 == set2
}
