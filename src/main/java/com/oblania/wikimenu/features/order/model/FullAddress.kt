/*
 * Describes a place by its required latitude and longitude, with name, address, details, placeId
 * and phone optional and null by default.
 */
package com.oblania.wikimenu.features.order.model

data class FullAddress(
    val name: String? = null,
    val address: String? = null,
    val details: String? = null,
    val latitude: Double,
    val longitude: Double,
    val placeId: String? = null,
    val phone: String? = null
)
