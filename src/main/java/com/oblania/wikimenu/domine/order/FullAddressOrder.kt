/*
 * Holds an order address with its coordinates, phone and place id as a PlaceInfo, and turns it
 * into display text or place models. textFormat builds a multi-line string, while toPlace and
 * toPlaceAddress copy the fields and replace null strings with empty ones.
 */
package com.oblania.wikimenu.domine.order

import android.net.Uri
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceType

data class FullAddressOrder(
    override val name: String? = null,
    override val address: String? = null,
    override val details: String? = null,
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val placeId: String? = null,
    override val phone: LocalPhone? = null,
    override val country: String? = null
): PlaceInfo {

    /**
     * Builds a Google Maps search link from the coordinates and adds the place id only when it is
     * non-empty.
     */
    private val uriMap get() = if((placeId!=null && placeId.isNotEmpty())){
        Uri.parse("https://www.google.com/maps/search/?api=1&query=${latitude},${longitude}&query_place_id=${placeId}")
    }else {
        Uri.parse("https://www.google.com/maps/search/?api=1&query=${latitude},${longitude}")
    }

    fun textFormat(): String {
        val sb = StringBuilder()
        sb.append("${address}" + "\n")
        if (!details.isNullOrEmpty()) {
            sb.append("${details}" + "\n")
        }
        if (phone?.fullNumber != null) {
            sb.append("${phone?.toFormatPhone()}" + "\n")
        }
        // Coordinates are added only when both are above zero, so the default (0.0, 0.0) adds no
        // line.
        if (latitude > 0 && longitude > 0) {
            sb.append("(${latitude}, ${longitude})")
        }
        return sb.toString()
    }

    @Deprecated("Use PlaceMap")
    fun toPlace(locationId: String, type: PlaceType): PlaceEntity{
        // The id is left empty here, and a null name, address, details or placeId becomes an empty
        // string.
        return PlaceEntity(
            id = "",
            location = locationId,
            type = type,
            name = name ?: "",
            address = address ?: "",
            latitude = latitude,
            longitude = longitude,
            details = details ?: "",
            placeId = placeId ?: "",
            phone = phone,
        )
    }

    /**
     * Copies every field into a PlaceAddress, turning null strings into empty ones while phone and
     * country stay nullable.
     */
    fun toPlaceAddress(): PlaceAddress {
        return PlaceAddress(
            details = details ?: "",
            name = name ?: "",
            address = address ?: "",
            latitude = latitude,
            longitude = longitude,
            placeId = placeId ?: "",
            phone = phone,
            country = country
        )
    }

}
