package com.oblania.wikimenu.features.order

/**
 * Three finishing flags, all off by default: confirm dialog, close app, close activity.
 */
data class FinishActions(
    val confirmDialog: Boolean = false,
    val closeApp: Boolean = false,
    val closeActivity: Boolean = false
)
