/*
 * Describes a place through nullable fields, with default helpers that derive coordinate checks
 * and a text geopoint.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalPhone

interface PlaceInfo {

    val placeId: String?

    val name: String?

    val details: String?

    val address: String?

    val latitude: Double?

    val longitude: Double?

    val country: String?

    val phone: LocalPhone?

    fun hasCoordinates() : Boolean {
        // A zero value in either coordinate is treated as missing, just like null.
        return latitude != null && longitude != null
                && latitude != 0.0 && longitude != 0.0
    }

    fun isFullAddress(): Boolean {
        return hasCoordinates() && !address.isNullOrEmpty()
    }

    fun getStringGeopoint(): String? {
        // Formats each coordinate with six decimals in the default locale.
        return if (hasCoordinates()) {
            "(" + "%.6f".format(latitude) + ", " + "%.6f".format(longitude) + ")"
        } else null
    }

}
