/*
 * Converts locations between the stored LocationData form and the domain LocationEntity, and
 * reduces either form to a LocationInfo summary. The order objects are stored as JSON strings,
 * written and read by a converter from WmConverterFactory. Enums are stored by name.
 * toLocationData and toLocationEntity reverse each other, except that a null type comes back as
 * RESTAURANT.
 */
package com.oblania.wikimenu.data.local.map

import com.oblania.wikimenu.data.WmConverterFactory
import com.oblania.wikimenu.data.local.LocationData
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.SelfOrder
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.locale.stringToLocalCurrency

/**
 * A new converter is built on every call. takeOrder and selfOrder are turned into JSON text so
 * each one fits in a single string field.
 */
fun LocationEntity.toLocationData(): LocationData =
    WmConverterFactory.builder().create().let { gson ->
        val strTakeOrder = gson.toJson(takeOrder)
        val strSelfOrder = gson.toJson(selfOrder)
        LocationData(
            uid = uid,
            id = id,
            address = address,
            name = name,
            image = image,
            position = position,
            country = country,
            description = description,
            details = details,
            latitude = latitude,
            longitude = longitude,
            opening = opening,
            takeOrder = strTakeOrder,
            selfOrder = strSelfOrder,
            type = type?.name,
            currency = currency?.name,
            updated_at = updated_at
        )
    }

fun LocationData.toLocationEntity(): LocationEntity =
    WmConverterFactory.builder().create().let { gson ->
        val take = gson.fromJson(takeOrder, TakeOrder::class.java)
        val self = gson.fromJson(selfOrder, SelfOrder::class.java)
        val currLocal = stringToLocalCurrency(currency)
        // The stored name is uppercased first, so a value saved as "restaurant" still reads as
        // RESTAURANT. A null type falls back to RESTAURANT. A name with no matching constant makes
        // valueOf throw IllegalArgumentException.
        val type =
            type?.uppercase()?.let { typeStr -> LocationType.valueOf(typeStr) }
                ?: LocationType.RESTAURANT
        LocationEntity(
            uid = uid,
            id = id,
            position = position,
            name = name,
            address = address,
            latitude = latitude,
            longitude = longitude,
            details = details,
            country = country,
            description = description,
            opening = opening,
            type = type,
            image = image,
            updated_at = updated_at,
            currency = currLocal,
            takeOrder = take,
            selfOrder = self
        )
    }

/**
 * Here the stored currency is text, so it goes through stringToLocalCurrency. The LocationEntity
 * overload below passes its already parsed currency through unchanged.
 */
fun LocationData.toLocationInfo() =
    LocationInfo(
        uid,
        id,
        name,
        address,
        stringToLocalCurrency(currency),
    )

fun LocationEntity.toLocationInfo() =
    LocationInfo(
        uid,
        id,
        name,
        address,
        currency,
    )

fun List<LocationEntity>.toListLocationsInfo() = map { c -> c.toLocationInfo() }
fun List<LocationEntity>.toListLocationsData() = map { l -> l.toLocationData() }

fun List<LocationData>.toListLocationEntity() = map { l -> l.toLocationEntity() }
fun List<LocationData>.toListLocationInfo() = map { l -> l.toLocationInfo() }
