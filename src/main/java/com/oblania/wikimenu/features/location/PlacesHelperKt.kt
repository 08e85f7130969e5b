/*
 * Extension mappers that turn Places SDK results into PlacesInfo; a missing name or address
 * becomes an empty string, and a place without a LatLng lands at 0.0, 0.0.
 */
@file:JvmName("PlacesHelperKt")

package com.oblania.wikimenu.features.location

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood

fun PlaceLikelihood.toPlaceInfo() = PlacesInfo(
    name = place.name ?: "",
    address = place.address ?: "",
    longitude = place.latLng?.longitude ?: 0.0,
    latitude = place.latLng?.latitude ?: 0.0,
    likelihood = likelihood
)

/**
 * Passing null to the text getters gives plain text with no style spans.
 */
fun AutocompletePrediction.toPlaceInfo() = PlacesInfo(
    name = getPrimaryText(null).toString(),
    address = getSecondaryText(null).toString(),
    placeId = placeId
)

fun Place.toPlaceInfo() = PlacesInfo(
    name = name ?: "",
    address = address ?: "",
    longitude = latLng?.longitude ?: 0.0,
    latitude = latLng?.latitude ?: 0.0
)
