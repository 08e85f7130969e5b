/*
 * Groups seven non-null Float delivery figures (distance, radii, prices and the per-km extra),
 * with no computation among them.
 */
package com.oblania.wikimenu.features.order.model

data class DeliveryDataRemote(
    val distance: Float,
    val extraByKm: Float,
    val extraDistance: Float,
    val extraPrice: Float,
    val extraRadius: Float,
    val normalPrice: Float,
    val normalRadius: Float
)
