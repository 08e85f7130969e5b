/*
 * Holds delivery settings; every field is optional and delivery starts inactive.
 */
package com.oblania.wikimenu.domine

data class DeliveryRates(
    val active: Boolean = false,
    val radius: Float? = null,
    val price: Float? = null,
    val maxRadius: Float? = null,
    val priceByKm: Float? = null,
)
