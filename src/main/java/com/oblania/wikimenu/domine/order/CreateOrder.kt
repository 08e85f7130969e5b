/*
 * Input for creating an order. location, client and type are required, and the remaining fields
 * default to null.
 */
package com.oblania.wikimenu.domine.order

data class CreateOrder(
    val location: String,
    val client: String,
    val type: TypeOrder,
    val placeId: String? = null,
    val data: DetailsOrder? = null,
    val autoAccept: Boolean? = null
)
