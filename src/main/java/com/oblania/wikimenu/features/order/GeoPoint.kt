/*
 * Holds an address together with its latitude and longitude coordinates.
 */
package com.oblania.wikimenu.features.order

data class GeoPoint(
    val address: String,
    val latitude: Double,
    val longitude: Double
)
