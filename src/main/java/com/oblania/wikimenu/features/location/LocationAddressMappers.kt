/*
 * Converts between the location form, its address and LocationEntity.
 * FormLocation.toLocationEntity flattens the optional place into the entity's address fields.
 * LocationAddress.toLocationEntity builds an entity with address data only. LocationEntity.toForm
 * turns an entity back into a form and fills in defaults for missing values. A form that goes
 * through toLocationEntity and then toForm always comes back with a non-null place, even if it had
 * none.
 */
@file:JvmName("LocationAddressKt")

package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalCurrency

/**
 * placeId and type are copied from the form, so the entity keeps them.
 */
fun FormLocation.toLocationEntity(): LocationEntity {
    // Reads the place property once into a local, and each address field below reads from that
    // local.
    val place = place
    // With no place, every address field, including placeId and the coordinates, becomes null.
    return LocationEntity(
            name = name,
            currency = currency,
            type = type,
            placeId = place?.placeId,
            address = place?.address,
            details = place?.details,
            latitude = place?.latitude,
            longitude = place?.longitude,
            phone = place?.phone,
            country = place?.country
    )
}

fun LocationAddress.toLocationEntity(): PlaceInfo {
    // Only name and address fields are passed, with no currency or type, and the entity is
    // returned typed as PlaceInfo.
    return LocationEntity(
            name = name,
            address = address,
            latitude = latitude,
            longitude = longitude,
            details = details,
            country = country,
            placeId = placeId,
            phone = phone
    )
}

fun LocationEntity.toForm(): FormLocation {
    // A missing name becomes "", a missing currency NONE and a missing type RESTAURANT. A place is
    // always built, for example an entity with no address gives address=null and coordinates 0.0,
    // 0.0.
    return let { location ->
        FormLocation(
                name = location.name ?: "",
                currency = location.currency ?: LocalCurrency.NONE,
                type = location.type ?: LocationType.RESTAURANT,
                place = LocationAddress(
                        name = location.name,
                        address = location.address,
                        country = location.country,
                        latitude = location.latitude ?: 0.0,
                        longitude = location.longitude ?: 0.0,
                        placeId = location.placeId,
                        phone = location.phone,
                        details = location.details))
    }
}
