/*
 * Validates, merges, compares and converts place entities for the place form. A valid form needs a
 * name, an address and nonzero coordinates. The merge functions copy form or address values onto
 * an existing entity, and toPost builds an update from the result. Most functions read latitude
 * and longitude with !!, so both must be set.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceUpdate
import kotlin.math.absoluteValue

/**
 * Extensions
 */
fun PlaceEntity.isValidForm(): Boolean {
    return this.name.isNotEmpty() &&
        this.address.isNotEmpty() &&
        this.hasCoordinates()
}

fun PlaceEntity.hasCoordinates(): Boolean {
    // Example: latitude 0.0 with longitude 12.5 gives false, since each absolute value must be
    // strictly above zero.
    val latitude = this.latitude!!.absoluteValue
    val longitude = this.longitude!!.absoluteValue
    return latitude > 0 && longitude > 0
}

/**
 * Transformations
 */
fun PlaceEntity.mergeForm(placeInfo: PlaceAddress): PlaceEntity {
    // Only address, coordinates and placeId change; name, phone and details stay as on the
    // receiver.
    return this.copy(
        address = placeInfo.address,
        latitude = placeInfo.latitude,
        longitude = placeInfo.longitude,
        placeId = placeInfo.placeId
    )
}

fun PlaceEntity.toPost(): PlaceUpdate {
    return PlaceUpdate(
        location = this.location,
        type = this.type,
        name = this.name,
        address = this.address,
        latitude = this.latitude!!,
        longitude = this.longitude!!,
        phone = this.phone,
        details = this.details
    )
}

// transformations
fun PlaceEntity.mergeForm(place: PlaceEntity): PlaceEntity {
    // Fields not set here, such as location and type, keep the receiver's values.
    return this.copy(
        name = place.name,
        address = place.address,
        latitude = place.latitude!!,
        longitude = place.longitude!!,
        details = place.details,
        placeId = place.placeId,
        phone = place.phone,
    )
}

/**
 * A null phone or null details counts as empty, so null and "" compare as equal; phones are
 * compared after toFormatPhone.
 */
fun PlaceEntity.compareForm(update: PlaceEntity): Boolean {
    // compare form fields
    return this.name == update.name &&
        this.address == update.address &&
        this.phone?.toFormatPhone().orEmpty() == update.phone?.toFormatPhone().orEmpty() &&
        this.details.orEmpty() == update.details.orEmpty() &&
        this.latitude!! == update.latitude!! &&
        this.longitude!! == update.longitude!!
}

/**
 * Compares this address with the other entity's address.
 */
fun PlaceEntity.compareGeo(update: PlaceEntity): Boolean {
    return this.address == update.address &&
        this.latitude!! == update.latitude!! &&
        this.longitude!! == update.longitude!!
}
