/*
 * Describes one selectable option; because it is a data class, equality and hashing compare all
 * six fields, including the untyped data payload.
 */
package com.oblania.wikimenu.compose.components.models

data class OptionItem(
    val id: String,
    val labelRes: Int = 0,
    val label: String = "",
    val selected: Boolean,
    val enabled: Boolean = true,
    val data: Any? = null
)
