/*
 * Carries a done flag plus required and enabled flags for card fields.
 */
package com.oblania.wikimenu.features.places

data class PlaceCardActions(
    val done: Boolean,
    val requiresName: Boolean,
    val requiresPhone: Boolean,
    val phoneEnable: Boolean,
    val nameEnable: Boolean,
    val addressEnable: Boolean,
    val editAddressEnable: Boolean
)
