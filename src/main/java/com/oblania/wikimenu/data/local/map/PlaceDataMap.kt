/*
 * Converts places between the stored PlaceData and the domain PlaceEntity. The type is kept as its
 * enum name, and the phone is kept as formatted text that stringToLocalPhone parses back.
 */
package com.oblania.wikimenu.data.local.map

import com.oblania.wikimenu.data.local.PlaceData
import com.oblania.wikimenu.domine.locale.stringToLocalPhone
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceType

fun PlaceEntity.toData(): PlaceData {
    return PlaceData(
        id = id,
        location = location,
        type = type.name,
        name = name,
        address = address,
        latitude = latitude,
        longitude = longitude,
        details = details,
        phone = phone?.toFormatPhone(),
        placeId = placeId
    )
}

fun PlaceData.toEntity(): PlaceEntity {
    // The stored type must be an exact PlaceType name. There is no default, so an unknown or
    // differently cased name makes valueOf throw.
    val pType = PlaceType.valueOf(type)
    val pPhone = stringToLocalPhone(phone)
    return PlaceEntity(
        id = id,
        location = location,
        type = pType,
        placeId = placeId,
        name = name,
        address = address,
        latitude = latitude,
        longitude = longitude,
        details = details,
        phone = pPhone
    )
}
