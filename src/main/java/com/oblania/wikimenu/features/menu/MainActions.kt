package com.oblania.wikimenu.features.menu

/**
 * Flags for the main actions a menu offers; every flag defaults to false.
 */
data class MainActions(
    val preview: Boolean = false,
    val publish: Boolean = false,
    val newCategory: Boolean = false,
    val newLocation: Boolean = false
)
