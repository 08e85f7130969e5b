/*
 * Holds the location id and the order types to enable, for updateOrderTypes.
 */
package com.oblania.wikimenu.features.online

data class OrderTypesParams(
    val locationId: String,
    val enabledDelivery: Boolean,
    val enableTakeaway: Boolean
)
