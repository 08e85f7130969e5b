/*
 * Holds whether delivery and takeaway orders are enabled, plus a progress flag that is false by
 * default.
 */
package com.oblania.wikimenu.features.online

data class OnlineTypeOrdersModel(
    val enabledDelivery: Boolean,
    val enabledTakeaway: Boolean,
    val progress: Boolean = false,
)
