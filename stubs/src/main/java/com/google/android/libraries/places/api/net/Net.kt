// Part of the Places stand-in (see api/Places.kt): the client, its requests and responses.
package com.google.android.libraries.places.api.net

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.model.TypeFilter

class PlacesClient internal constructor() {
    /**
     * Always gives one prediction built from the typed text, or none when it is blank, and ignores
     * typeFilter and sessionToken, unlike the Places SDK, which queries its service.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val text = request.query?.trim().orEmpty()
        val origin = request.origin?.let { "${it.latitude},${it.longitude}" }
        val predictions = if (text.isEmpty()) emptyList() else listOf(
            AutocompletePrediction(Places.placeId(text, origin, request.country), text.substringBefore(',').trim(), text.substringAfter(',', "").trim())
        )
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    /**
     * placeFields is ignored and every field that can be derived is set, whereas the Places SDK
     * fills only the requested fields.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val uri = Uri.parse(request.placeId)
        val text = uri.getQueryParameter("q")
        if (uri.scheme != Places.SCHEME || text == null) return Tasks.forException(IllegalArgumentException("Unknown place ${request.placeId}"))
        val origin = uri.getQueryParameter("o")?.split(',')?.map { it.toDouble() }
        val country = uri.getQueryParameter("c")
        val hash = text.lowercase().hashCode()
        // Two 16-bit halves of the text's hash give a fixed spot: within about 1 km of the origin, else anywhere.
        val dy = (hash and 0xffff) / 65535.0 - 0.5
        val dx = (hash ushr 16) / 65535.0 - 0.5
        val latLng = if (origin != null) LatLng(origin[0] + dy * 0.02, origin[1] + dx * 0.02) else LatLng(dy * 120, dx * 360)
        val components = country?.let { AddressComponents(listOf(AddressComponent(it, listOf("country", "political")))) }
        return Tasks.forResult(FetchPlaceResponse(Place(request.placeId, text.substringBefore(',').trim(), text, latLng, components)))
    }

    /**
     * Always gives an empty list, with no location permission check, whereas the Places SDK asks
     * its service for nearby places.
     */
    fun findCurrentPlace(request: FindCurrentPlaceRequest): Task<FindCurrentPlaceResponse> =
        Tasks.forResult(FindCurrentPlaceResponse(emptyList()))
}

class FindAutocompletePredictionsRequest private constructor(
    val query: String?, val origin: LatLng?, val country: String?, val typeFilter: TypeFilter?, val sessionToken: AutocompleteSessionToken?
) {
    class Builder internal constructor() {
        private var query: String? = null
        private var origin: LatLng? = null
        private var country: String? = null
        private var typeFilter: TypeFilter? = null
        private var sessionToken: AutocompleteSessionToken? = null
        fun setQuery(query: String?) = apply { this.query = query }
        fun setOrigin(origin: LatLng?) = apply { this.origin = origin }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun build() = FindAutocompletePredictionsRequest(query, origin, country, typeFilter, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse internal constructor(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse internal constructor(val place: Place)

class FindCurrentPlaceRequest private constructor(val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeFields: List<Place.Field>) = FindCurrentPlaceRequest(placeFields)
    }
}

class FindCurrentPlaceResponse internal constructor(val placeLikelihoods: List<PlaceLikelihood>)
