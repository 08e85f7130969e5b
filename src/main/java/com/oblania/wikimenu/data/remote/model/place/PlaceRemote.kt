/*
 * Holds one place record as immutable values; only details, phone and placeId may be absent,
 * defaulting to null.
 */
package com.oblania.wikimenu.data.remote.model.place

data class PlaceRemote(
    val id: String,
    val locationId: String,
    val name: String,
    val type: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val details: String? = null,
    val phone: String? = null,
    val placeId: String? = null
)
