/*
 * Converts place data in both directions. Remote places become PlaceEntity, and a partial
 * PlaceUpdate becomes either a create body (PostPlace) or an update body (PutPlace). IP lookup
 * info is also turned into a PlaceIp, where absent strings become empty and an absent calling code
 * becomes 0.
 */
package com.oblania.wikimenu.data.remote.map

import com.oblania.wikimenu.data.remote.IpInfo
import com.oblania.wikimenu.data.remote.model.place.PlaceRemote
import com.oblania.wikimenu.data.remote.model.place.PostPlace
import com.oblania.wikimenu.data.remote.model.place.PutPlace
import com.oblania.wikimenu.domine.locale.stringToLocalPhone
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceType
import com.oblania.wikimenu.domine.place.PlaceUpdate
import com.oblania.wikimenu.domine.user.PlaceIp

internal fun PlaceRemote.toPlaceEntity(): PlaceEntity {
    // PlaceType.valueOf needs the exact constant name because no case normalisation is done, and
    // an unknown type throws.
    return PlaceEntity(
        id = id,
        location = locationId,
        type = PlaceType.valueOf(type),
        name = name,
        address = address,
        latitude = latitude,
        longitude = longitude,
        placeId = placeId,
        phone = phone.stringToLocalPhone(),
        details = details
    )
}

/**
 * Creating a place requires location, type, name, address, latitude and longitude; if any of them
 * is null, !! throws NullPointerException. A missing phone is sent as an empty string.
 */
internal fun PlaceUpdate.toPost(): PostPlace {
    return PostPlace(
        location = location!!,
        type = type?.name!!,
        name = name!!,
        address = address!!,
        latitude = latitude!!,
        longitude = longitude!!,
        phone = phone?.toFormatPhone()?: "",
        details = details,
        placeId = placeId
    )
}
/**
 * Unlike toPost, nullable fields pass through as null, but a missing phone is still sent as an
 * empty string rather than null.
 */
internal fun PlaceUpdate.toPut(): PutPlace {
    return PutPlace(
        type = type?.name,
        name = name,
        address = address,
        latitude = latitude,
        longitude = longitude,
        phone = phone?.toFormatPhone()?: "",
        details = details,
        placeId = placeId
    )
}

internal fun IpInfo.toPlaceIp(): PlaceIp {
    // The calling code is parsed as an integer after its "+" is removed, so "+34" gives 34. A null
    // or empty value gives 0.
    val phoneCode = if (!country_calling_code.isNullOrEmpty()) {
        country_calling_code.replace("+", "").toInt()
    } else 0
    return PlaceIp(
        city = city ?: "",
        country = country ?: "",
        phoneCode = phoneCode,
        countryCode = country_code ?: "",
        countryName = country_name ?: "",
        currency = currency ?: "",
        currencyName = currency_name ?: "",
        languages = languages ?: "",
        postal = postal ?: "",
        latitude = latitude,
        longitude = longitude
    )
}

/**
 * Maps one place at a time and keeps the input order.
 */
internal fun List<PlaceRemote>.toListPlaceEntity(): List<PlaceEntity> {
    val listReturn = mutableListOf<PlaceEntity>()
    this.forEach {
        listReturn.add(it.toPlaceEntity())
    }
    return listReturn
}
