/*
 * Drives an address search screen: it reads the initial parameters and restores saved state, then
 * sends place suggestions, the chosen place and map pin changes to the view as LiveData events.
 * The view calls onCreateView first, then onStartWithPermission, which fills in the current
 * location that searches and new places depend on. editingPlace is the one piece of shared state.
 * It is set when a suggestion is picked or when no address is found, changed by form edits and pin
 * confirmation, and handed back by done. The search events and the map render updates go out on
 * separate streams.
 */
package com.oblania.wikimenu.features.places

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.PlacesHelper
import com.oblania.wikimenu.domine.locale.CurrentPlace
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.place.PlaceAddress
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.gson.Gson
import javax.inject.Inject

class SearchAddressViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val locationProvider: LocationProvider,
    private val trackerEvents: TrackerEvents,
    private val placesHelper: PlacesHelper
) : BaseViewModel() {
    /**
     * The place being built or edited. It stays null until params, saved state, placeSelected or
     * addressNotFound set it. done throws if it is still null.
     */
    private var editingPlace: PlaceAddress? = null
    private var currentLocation: CurrentPlace? = null
    private var requiresName = false
    private var requiresPhone = false
    private var phoneEnable = true
    private var nameEnable = true
    private var editAddressEnable = false

    /**
     * Restored values override these defaults. A saved bundle without the filterByCountry key
     * turns it false, not true.
     */
    private var filterByCountry = true
    private var filterAddressType: TypeFilter? = TypeFilter.ADDRESS
    /**
     * queryCurrent is non-null only while a search loop is running. queryBuffer keeps only the
     * newest query that arrived during that run, so earlier ones are overwritten and never run.
     */
    private var queryCurrent: String? = null
    private var queryBuffer: String? = null

    private val onSearchPlaceEvent = MutableLiveData<SearchPlaceEvent>()

    fun onSearchPlaceEvent(owner: LifecycleOwner, observer: (SearchPlaceEvent) -> Unit) {
        observe(onSearchPlaceEvent, owner, observer)
    }

    private val onRender = MutableLiveData<MapRender>()
    fun onMapRender(owner: LifecycleOwner, observer: (MapRender) -> Unit) {
        observe(onRender, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // The safe cast means unexpected init data leaves every flag at its default. With no
        // params, name and phone are not required, both fields are enabled and address editing is
        // off.
        val params = initData.data as? InitialAddressParams
        currentLocation = params?.currentPlace
        editingPlace = params?.place
        requiresName = params?.requiresName ?: false
        requiresPhone = params?.requiresPhone ?: false
        phoneEnable = params?.phoneEnable ?: true
        nameEnable = params?.nameEnable ?: true
        editAddressEnable = params?.editAddressEnable ?: false

        // Each value is stored as a JSON string by onSaveInstanceState. When a bundle exists, a
        // missing editingPlace key sets editingPlace to null, even if params supplied one.
        savedInstance?.let {
            editingPlace = it.getString("editingPlace")?.let {
                Gson().fromJson(
                    it,
                    PlaceAddress::class.java
                )
            }
            filterByCountry = it.getString("filterByCountry")?.let {
                Gson().fromJson(
                    it,
                    Boolean::class.java
                )
            } ?: false
            filterAddressType = it.getString("filterAddressType")?.let {
                Gson().fromJson(
                    it,
                    TypeFilter::class.java
                )
            } ?: TypeFilter.ADDRESS
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        editingPlace?.let { outState.putString("editingPlace", Gson().toJson(it)) }
        // filterByCountry is always written. The other two values are written only when non-null,
        // so restore falls back to null and ADDRESS for them.
        outState.putString("filterByCountry", Gson().toJson(filterByCountry))
        filterAddressType?.let { outState.putString("filterAddressType", Gson().toJson(it)) }
    }

    fun onStartWithPermission(permissions: Boolean) {
        getLog().debug("onStartWithPermission $permissions")
        launchWithProgress {
            // The location is looked up only when params or an earlier call did not supply one.
            if (currentLocation == null) {
                currentLocation = locationProvider.getCurrentPlace()
            }

            val countryCode = currentLocation?.countryCode

            onSearchPlaceEvent.value = DisplayNewSearch(
                countryCode,
                filterAddressType == TypeFilter.ESTABLISHMENT,
                locationProvider.getLanguageApp()
            )
            // When a place is already being edited, the map and the place card appear at once,
            // without a search.
            editingPlace?.let {
                onRender.value = MapRender(RenderType.SELECTED_PLACE, it, currentLocation)
                onSearchPlaceEvent.value = DisplaySelectedPlace(
                    it,
                    getActions(it)
                )
            }
        }
    }

    fun countryFilter(it: Boolean, query: String) {
        filterByCountry = it
        searchAddress(query)
    }

    fun businessFilter(business: Boolean, query: String) {
        filterAddressType = if (business) TypeFilter.ESTABLISHMENT else TypeFilter.ADDRESS
        searchAddress(query)
    }

    fun searchAddress(it: String) {
        // Only one query runs at a time; the latest query typed meanwhile runs next
        if (queryCurrent == null) {
            queryCurrent = it
        } else {
            queryBuffer = it
            return
        }
        // With the country filter off, the location is kept but its countryCode is cleared, so
        // results are not limited to one country. loc is computed once per loop, so buffered
        // queries reuse it. For example, if "a" is running and "ab" then "abc" arrive, "abc"
        // replaces "ab" in the buffer and runs after the results for "a". Then the loop ends.
        val loc = if (filterByCountry) currentLocation else {
            currentLocation?.copy(countryCode = null)
        }
        launchTry {
            try {
                do {
                    val ads =
                        placesHelper.queryPlaces(queryCurrent!!, filterAddressType!!, loc)
                    onSearchPlaceEvent.value = SearchResult(queryCurrent!!, ads)

                    queryCurrent = queryBuffer
                    queryBuffer = null
                } while (queryCurrent != null)
            } finally {
                queryCurrent = null
                queryBuffer = null
            }

        }
    }

    fun placeSelected(place: PlaceAddress) {
        getLog().debug("select place ${place.placeId}")
        val placeId = place.placeId ?: return
        launchWithProgress {
            // If the lookup returns null, nothing is emitted. A place without coordinates is only
            // tracked as an event and is still used.
            val placeSelected = placesHelper.getPlace(placeId) ?: return@launchWithProgress
            if (!placeSelected.hasCoordinates()) {
                trackerEvents.addressEvent("error_not_coordinates")
            }
            val countryCode = currentLocation?.countryCode
            // The phone starts with the dial code for the current country and an empty number.
            val phone = LocalPhone(locationProvider.getPhoneCode(countryCode)?.toString(), "")
            val p = PlaceAddress(
                address = placeSelected.address,
                latitude = placeSelected.latitude,
                longitude = placeSelected.longitude,
                placeId = placeId,
                phone = phone,
                country = countryCode
            )
            editingPlace = p
            getLog().debug("full select place $p")
            onRender.value = MapRender(RenderType.SELECTED_PLACE, p, currentLocation)
            onSearchPlaceEvent.value = DisplaySelectedPlace(p, getActions(p))
        }
    }

    /**
     * The first argument is true only when every required field is filled. For example, with
     * requiresPhone true and a null phone, validPhone is false, so the place cannot be confirmed.
     */
    fun getActions(place: PlaceAddress): PlaceCardActions {
        val validName = !requiresName || place.name.isNotEmpty()
        val validPhone = !requiresPhone || place.phone?.toFormatPhone().let {
            !it.isNullOrEmpty()
        }
        val validAddress = place.address.isNotEmpty()
        val isAdjustAddressInMap = place.placeId == ADJUST_IN_MAP
        return PlaceCardActions(
            validName && validPhone && validAddress,
            requiresName,
            requiresPhone,
            phoneEnable,
            nameEnable,
            isAdjustAddressInMap,
            editAddressEnable
        )

    }

    fun formChanges(placeAddress: PlaceAddress) {
        editingPlace?.also {
            // The form's address is taken only for places positioned by hand. Places from a search
            // keep their resolved address. The actions are computed from the form values, not from
            // the merged place.
            val editing = if (it.placeId == ADJUST_IN_MAP) it.copy(address = placeAddress.address) else it
            val p = editing.copy(
                details = placeAddress.details,
                name = placeAddress.name,
                phone = placeAddress.phone)
            editingPlace = p
            onSearchPlaceEvent.value =
                UpdatePlace(p, getActions(placeAddress))

        } ?: return
    }

    /**
     * Emits the stored editingPlace and ignores the argument. It throws if no place is being
     * edited.
     */
    fun done(placeAddress: PlaceAddress) {
        getLog().debug("place done $editingPlace")
        onSearchPlaceEvent.value = ResultPlace(editingPlace!!)
    }

    fun startAdjustGeopointInMap() {
        val editingPlace = this.editingPlace ?: return
        onSearchPlaceEvent.value =
            AdjustGeopointInMap(editingPlace, false)
        onRender.value = MapRender(RenderType.EDIT_PLACE, editingPlace, currentLocation)
        trackerEvents.addressEvent("action_adjust_map")

    }

    fun confirmGeopoint(position: LatLng?) {
        getLog().debug("confirmGeopoint $position")
        // A null position is ignored. Without an editingPlace, nothing changes either.
        position ?: return
        val newPlace = editingPlace?.copy(latitude = position.latitude, longitude = position.longitude)
        newPlace?.also {
            getLog().debug("confirmGeopoint new editingPlace $it")
            editingPlace = it
            onRender.value = MapRender(RenderType.SELECTED_PLACE, newPlace, currentLocation)
            onSearchPlaceEvent.value = DisplaySelectedPlace(newPlace, getActions(it))
            trackerEvents.addressEvent("geopoint_confirmed")
        }
    }

    /**
     * Fallback when no suggestion fits. It builds a place at the current coordinates with the
     * typed query as its address and the ADJUST_IN_MAP id, then opens the map editor so the user
     * can move the pin. Without usable coordinates it emits ErrorCurrentPosition instead.
     */
    fun addressNotFound(query: String) {
        launchWithProgress {
            val current = currentLocation
            if (current == null || !current.hasCoordinates()) {
                onSearchPlaceEvent.value = ErrorCurrentPosition()
                getLog().error("addressNotFount:  ErrorCurrentPosition $editingPlace")
                return@launchWithProgress
            }
            val countryCode = current.countryCode
            val phone = locationProvider.getPhoneCode(current.countryCode)
            editingPlace = PlaceAddress(
                address = query,
                latitude = currentLocation!!.latitude,
                longitude = currentLocation!!.longitude,
                placeId = ADJUST_IN_MAP,
                phone = LocalPhone(phone?.toString(), ""),
                country = countryCode)
            getLog().debug("addressNotFound adjust to: $editingPlace")
            onSearchPlaceEvent.value =
                AdjustGeopointInMap(editingPlace!!, true)
            onRender.value = MapRender(RenderType.EDIT_PLACE, editingPlace!!, currentLocation)
            trackerEvents.addressEvent("start_adjust_map")

        }

    }

    companion object {
        /**
         * Sentinel placeId for places positioned by hand. formChanges and getActions check it.
         */
        const val ADJUST_IN_MAP = "adjustInMap"
    }

}
