/*
 * Wraps the Google Places SDK and the fused location provider behind suspend functions that return
 * app-level PlaceAddress and CurrentPlace values. Each call moves to Dispatchers.IO and blocks
 * there on the SDK task through execute, which turns any failure into null. queryPlaces and
 * getPlace share one autocomplete session token: queries create and reuse it, and fetching a
 * place's details clears it, so the next query opens a fresh session. getFusedCurrentPlace checks
 * location permission, reads the last known location and reverse-geocodes it to a country code.
 */
package com.oblania.wikimenu.data.local.surces

import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder

import androidx.core.app.ActivityCompat

import com.oblania.wikimenu.analytics.RemoteLog
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.AppApiKey
import com.oblania.wikimenu.domine.locale.CurrentPlace
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.ui.LogHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.PI
import kotlin.math.cos

import java.io.IOException

fun Place.toPlaceInfo(): PlaceAddress {
    // Short name of the address component typed "country", if any
    val country = addressComponents?.asList().orEmpty()
        .firstOrNull { it.types.contains("country") }?.shortName
    // A missing name or address becomes an empty string, and missing coordinates become 0.0, 0.0.
    // country stays null when no component is typed "country".
    return PlaceAddress(
        name = name ?: "", address = address ?: "",
        latitude = latLng?.latitude ?: 0.0, longitude = latLng?.longitude ?: 0.0,
        country = country
    )
}

/**
 * Prediction text is read with no style span, as plain text. Only the name, address and placeId
 * are filled, so a caller needs getPlace(placeId) to get coordinates and country.
 */
fun AutocompletePrediction.toPlaceInfo(): PlaceAddress {
    return PlaceAddress(
        name = getPrimaryText(null).toString(),
        address = getSecondaryText(null).toString(),
        placeId = placeId
    )
}

/**
 * Analytics events are sent only when trackerEvents is non-null. appContext is also used for
 * permission checks and the Geocoder.
 */
class PlacesHelper(
    val appContext: Context,
    apiKey: AppApiKey,
    val remoteLog: RemoteLog,
    val trackerEvents: TrackerEvents? = null
) {

    private val log: LogHelper = LogHelper("PlacesHelper")
    /**
     * Each FetchPlaceRequest asks for exactly these fields, which are the ones Place.toPlaceInfo
     * reads.
     */
    private val fields = listOf(
        Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,
        Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG
    )

    /**
     * Runs before placesClient is initialised, because property initialisers and init blocks run
     * in declaration order; createClient needs Places initialised first.
     */
    init {
        Places.initialize(appContext, apiKey.places)
    }

    /**
     * Null means no autocomplete session is open. queryPlaces creates the token and getPlace
     * clears it.
     */
    private var token: AutocompleteSessionToken? = null
    private val placesClient: PlacesClient = Places.createClient(appContext)
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(appContext)

    suspend fun getPlace(placeInfoId: String): PlaceAddress? {
        return withContext(Dispatchers.IO) {
            val placeRequest = FetchPlaceRequest.newInstance(placeInfoId, fields)
            val response = placesClient.fetchPlace(placeRequest)
            // Null when the task failed. The token is still cleared below, so a failed fetch also
            // ends the session.
            val place = execute(response)?.place

            // Log user action
            token = null
            trackerEvents?.placesEvent("fetch_place")
            place?.toPlaceInfo()
        }
    }

    suspend fun searchEstablishment(query: String): List<PlaceAddress> {
        return queryPlaces(query, TypeFilter.ESTABLISHMENT)
    }

    suspend fun searchAddress(query: String): List<PlaceAddress> {
        return queryPlaces(query, TypeFilter.ADDRESS)
    }

    /**
     * Returns an empty list when the request fails. Origin and country are optional biases taken
     * from current. For example, a current place with coordinates and countryCode "ES" sets both;
     * a null current sets neither.
     */
    suspend fun queryPlaces(
        query: String,
        filter: TypeFilter,
        current: CurrentPlace? = null
    ): List<PlaceAddress> {
        return withContext(Dispatchers.IO) {
            // Successive keystroke queries reuse this one token until getPlace ends the session.
            if (token == null) {
                token = AutocompleteSessionToken.newInstance()
                trackerEvents?.placesEvent("new_token")
            }
            val countryCode = current?.countryCode
            val request = FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(filter)
                .setSessionToken(token)
                .setQuery(query).apply {
                    // A null current makes the comparison false, and the == true check lets
                    // current be smart-cast inside.
                    if (current?.hasCoordinates() == true) {
                        setOrigin(LatLng(current.latitude, current.longitude))
                    }
                    if (countryCode != null) {
                        setCountry(countryCode)
                    }
                }.build()

            val response = placesClient.findAutocompletePredictions(request)
            execute(response)?.autocompletePredictions?.map { prediction ->
                prediction.toPlaceInfo()
            } ?: emptyList()
        }
    }

    /**
     * Returns null when neither location permission is granted, when no last location is available
     * or its task fails, and when the geocoder throws IOException or returns no address.
     */
    suspend fun getFusedCurrentPlace(): CurrentPlace? {
        return withContext(Dispatchers.IO) {
            // Returns before the location client or geocoder is touched.
            if (!checkPermissions()) {
                return@withContext null
            }
            val lastLocation = fusedLocationClient.lastLocation
            // The last-location task can also yield null when no location is cached; both cases
            // end the call.
            val location = execute(lastLocation) ?: return@withContext null
            val geocoder = Geocoder(appContext)
            val address = try {
                // Asks for at most one address, so only the closest match's country code is used.
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }?.firstOrNull() ?: return@withContext null
            // May be null if the geocoded address has no country.
            val countryCode = address.countryCode

            return@withContext CurrentPlace(
                location.latitude,
                location.longitude,
                countryCode,
                null,
                "fused"
            )
        }
    }

    private fun checkPermissions(): Boolean {
        val fineLocationPermission = ActivityCompat.checkSelfPermission(
            appContext,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        )
        val coordinatePermission = ActivityCompat.checkSelfPermission(
            appContext,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Either fine or coarse location is enough.
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED ||
                coordinatePermission == PackageManager.PERMISSION_GRANTED
    }


    // Offsets a coordinate by dy/dx metres on a spherical earth
    private fun getCoordinate(
        lat0: Double,
        lng0: Double,
        dy: Long,
        dx: Long
    ): LatLng {
        val earthRadius = 6378137L
        val radiansToDegrees = 180.0 / PI
        val lat = lat0 + dy / earthRadius * radiansToDegrees
        val lng: Double = lng0 + dx / earthRadius * radiansToDegrees / cos(lat0)
        return LatLng(lat, lng)
    }

    // Blocks until the task completes; null if it failed
    private fun <T> execute(placeResponse: Task<T>): T? {
        try {
            // Tasks.await throws if called on the main thread, so every caller first switches to
            // Dispatchers.IO. Task failures surface here as exceptions and become null.
            return Tasks.await(placeResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
