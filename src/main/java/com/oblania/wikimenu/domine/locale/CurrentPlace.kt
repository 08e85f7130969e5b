/*
 * A located position; hasCoordinates treats a zero latitude or longitude as absent.
 */
package com.oblania.wikimenu.domine.locale

data class CurrentPlace(
    val latitude: Double,
    val longitude: Double,
    val countryCode: String?,
    val city: String? = null,
    val provider: String
) {
    fun hasCoordinates(): Boolean = latitude != 0.0 && longitude != 0.0
}
