/*
 * Holds a card entry's label with a value that may be absent.
 */
package com.oblania.wikimenu.compose.components.cards

data class LabelCardItem(
    val label: String,
    val value: String?
)
