/*
 * Every field is nullable and defaults to null, so a caller may set any subset of them, including
 * none.
 */
package com.oblania.wikimenu.data.remote.model.place

class PutPlace(
    val name: String? = null,
    val type: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val phone: String? = null,
    val details: String? = null,
    val placeId: String? = null
)
