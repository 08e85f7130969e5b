/*
 * Wraps the Google Places client and the fused location provider in suspend functions that fetch
 * one place by ID, run autocomplete searches, list likely current places and read the device's
 * last known location. Each public method builds a request and passes the resulting Task to
 * execute, which blocks an IO-dispatcher thread until the task completes. The answer is then
 * converted to PlacesInfo through the mapper extensions. Failures leave execute as
 * ErrorDataException subtypes, which processError chooses from the ApiException status code and
 * message. The SDK is initialised in the constructor, so both clients exist before any call.
 */
package com.oblania.wikimenu.features.location

import android.content.Context
import android.location.Location

import com.oblania.wikimenu.domine.AppApiKey
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.domine.ErrorDataException
import com.oblania.wikimenu.domine.ErrorNetwork
import com.oblania.wikimenu.domine.ErrorService
import com.oblania.wikimenu.ui.LogHelper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.AutocompleteSupportFragment

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlacesHelper(appContext: Context, apiKey: AppApiKey) {

    private val log = LogHelper("PlacesHelper")
    /**
     * These fields are requested by fetchPlace and findCurrentPlace; the returned Place carries
     * only them, and the mappers rely on name, address and coordinates being among them.
     */
    private val fields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

    private val placesClient: PlacesClient
    private val fusedLocationClient: FusedLocationProviderClient

    lateinit var autocompleteFragment: AutocompleteSupportFragment
    lateinit var errorCallback: (ErrorData) -> Unit


    init {
        // Places.initialize must run before Places.createClient, so this order is required.
        Places.initialize(appContext, apiKey.places);

        // Create a new PlacesClient instance
        placesClient = Places.createClient(appContext)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
    }

    /**
     * Returns null when the fetch task yields no result; a task failure surfaces as the exception
     * built by processError instead.
     */
    suspend fun getPlace(placeInfoId: String) = withContext(Dispatchers.IO) {
        // Construct a request object, passing the place ID and fields list.
        val fetchPlaceRequest = FetchPlaceRequest.newInstance(placeInfoId, fields)
        val placeResponse = placesClient.fetchPlace(fetchPlaceRequest)
        execute(placeResponse)?.place?.toPlaceInfo()
    }

    suspend fun searchPlaces(query: String, filter: String? = null) = withContext(Dispatchers.IO) {
        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Get current device location
        val currentLocation = try {
            // Any failure here, including an ErrorDataException from execute, only drops the
            // origin; cancellation is rethrown so the coroutine still stops when its scope is
            // cancelled.
            getCurrentLocation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            log.info("Location unavailable for search: ${e.message}")
            null
        }

        // Use only establishment filter type when no filter is provided
        // Use only address filter type when filter is provided
        val typeFilter = if (filter == null) {
            TypeFilter.ESTABLISHMENT
        } else {
            TypeFilter.ADDRESS
        }

        // A failure reading the last location falls back to the origin-free request.
        val request = if (currentLocation != null) {
            val origin = LatLng(currentLocation.latitude, currentLocation.longitude)
            FindAutocompletePredictionsRequest.builder()
                .setOrigin(origin)
                .setTypeFilter(typeFilter)
                .setSessionToken(token)
                .setQuery(query)
                .build()
        } else {
            // Fallback to no origin if location unavailable
            FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(typeFilter)
                .setSessionToken(token)
                .setQuery(query)
                .build()
        }

        // A new session token is made on every call, so each search forms its own autocomplete
        // session.
        val placeResponse: Task<FindAutocompletePredictionsResponse> = placesClient.findAutocompletePredictions(request)
        // A null response gives an empty list; the predictions carry a placeId but no coordinates,
        // and getPlace can resolve that ID to a place with coordinates.
        execute(placeResponse)?.autocompletePredictions?.map { it.toPlaceInfo() } ?: emptyList()
    }

    /**
     * Each result keeps the SDK's likelihood score; a failure whose message mentions
     * ACCESS_FINE_LOCATION becomes code 5000 in processError.
     */
    suspend fun findCurrentPlace(): List<PlacesInfo> = withContext(Dispatchers.IO) {
        // Create a FindCurrentPlaceRequest for the helper's fields
        val request = FindCurrentPlaceRequest.newInstance(fields)

        // Call findCurrentPlace and handle the response.
        val placeResponse: Task<FindCurrentPlaceResponse> = placesClient.findCurrentPlace(request)
        val response: FindCurrentPlaceResponse? = execute(placeResponse)

        response?.placeLikelihoods?.map { placeLikelihood ->
            log.info("Place ${placeLikelihood.place}")
            placeLikelihood.toPlaceInfo()
        } ?: emptyList()
    }

    /**
     * Reads only the cached last location and requests no new fix, so callers must handle a null
     * result.
     */
    suspend fun getCurrentLocation(): Location? = withContext(Dispatchers.IO) {
        // Last known location of the device
        val locationResponse: Task<Location> = fusedLocationClient.lastLocation
        execute(locationResponse)
    }

    // Offsets in metres on a spherical Earth model
    private fun getCoordinate(lat0: Double, lng0: Double, dy: Long, dx: Long): LatLng{
        val lat =  lat0 + 180 / Math.PI * (dy / 6378137.0)
        val lng = lng0 + 180 / Math.PI * (dx / 6378137.0)/ Math.cos(Math.toRadians(lat0))
        return LatLng(lat, lng)
    }

    /**
     * Tasks.await throws if it is called on the main thread, which is why every caller wraps it in
     * withContext(Dispatchers.IO); a task failure arrives as an ExecutionException whose cause
     * holds the SDK's ApiException.
     */
    private fun <T> execute(placeResponse: Task<T>): T? {
        // Blocks the calling thread until the task completes; failures are mapped to ErrorDataException
        try {
            return Tasks.await(placeResponse)
        } catch (e: Exception) {
            e.printStackTrace()
            throw processError(e)
        }
    }

    /**
     * Classifies the cause of the awaited exception. For example, a NETWORK_ERROR or TIMEOUT
     * status becomes ErrorNetwork with code 2. INTERNAL_ERROR with "Location unavailable" in the
     * message becomes ErrorService 5002. Any other unmatched status gives ErrorService 5001 with
     * an empty message.
     */
    private fun processError(exception: Exception): ErrorDataException {

        val error: ErrorDataException
        val apiException = exception.cause

        if (apiException is ApiException) {
            error = if (apiException.statusCode == CommonStatusCodes.INTERNAL_ERROR &&
                (apiException.message ?: "").contains("ACCESS_FINE_LOCATION")) {
                ErrorService(ErrorData(apiException, 5000, apiException.message ?: ""))
            } else if (apiException.statusCode == CommonStatusCodes.INTERNAL_ERROR &&
                (apiException.message ?: "").contains("Location unavailable") ) {
                ErrorService(ErrorData(apiException, 5002, apiException.message ?: ""))
            } else if (apiException.statusCode == CommonStatusCodes.NETWORK_ERROR) {
                ErrorNetwork(ErrorData(apiException, 2, apiException.message ?: ""))
            } else if (apiException.statusCode == CommonStatusCodes.TIMEOUT) {
                ErrorNetwork(ErrorData(apiException, 2, apiException.message ?: ""))
            } else {
                ErrorService(ErrorData(apiException, 5001, ""))
            }
        } else {
            // When the cause is not an ApiException, the error is thrown here instead of returned,
            // so on this path the caller receives ErrorService 5001 directly.
            throw ErrorService(ErrorData(exception, 5001))
        }

        return error
    }
}
