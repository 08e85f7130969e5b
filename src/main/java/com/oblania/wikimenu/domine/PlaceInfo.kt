package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalPhone

interface PlaceInfo {

    fun getPlaceId(): String?

    fun getName(): String?

    fun getDetails(): String?

    fun getAddress(): String?

    fun getLatitude(): Double?

    fun getLongitude(): Double?

    fun getCountry(): String?

    fun getPhone(): LocalPhone?

    fun hasCoordinates() : Boolean {
        // A zero latitude or longitude counts as missing, so points on the equator or prime
        // meridian are rejected.
        return getLatitude() != null && getLongitude() != null
                && getLatitude() != 0.0 && getLongitude() != 0.0
    }

    fun isFullAddress(): Boolean {
        return hasCoordinates() && !getAddress().isNullOrEmpty()
    }

    /**
     * Six decimals, e.g. 41.5 and 2.25 give "(41.500000, 2.250000)"; format uses the default
     * locale's decimal separator.
     */
    fun getStringGeopoint(): String? {
        return if (hasCoordinates()) {
            "(" + "%.6f".format(getLatitude()) + ", " + "%.6f".format(getLongitude()) + ")"
        } else null
    }

}
