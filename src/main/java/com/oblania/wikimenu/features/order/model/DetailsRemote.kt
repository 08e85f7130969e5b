/*
 * Combines an order's details from the other order models. Only totalPrice is non-null, and
 * payment, payMethod, type and clientInfo default to null.
 */
package com.oblania.wikimenu.features.order.model

data class DetailsRemote(
    val currency: String?,
    val deliveryData: DeliveryDataRemote?,

    val targetAddress: FullAddress?,
    val pickupAddress: FullAddress?,
    val list: MutableList<ItemOrderRemote>?,

    val payment: String? = null,
    val payMethod: PayRemote? = null,
    val type: String? = null,
    val totalPrice: Float,
    val clientInfo: ClientInfoRemote? = null
)
