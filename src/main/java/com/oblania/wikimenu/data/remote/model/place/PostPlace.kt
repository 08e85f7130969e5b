/*
 * Groups the fields for a new place; details, phone and placeId may be omitted and default to
 * null.
 */
package com.oblania.wikimenu.data.remote.model.place

class PostPlace(
    val location : String,
    val name: String,
    val type: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val details: String? = null,
    val phone: String? = null,
    val placeId: String? = null

)
