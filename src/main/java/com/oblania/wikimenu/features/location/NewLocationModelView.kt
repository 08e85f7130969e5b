/*
 * Backs the screen that creates a new location. It keeps three pieces of state: the draft entity,
 * the place picked from search results and a parked create request. It publishes the draft's form
 * through onNewForm, and onCreateView restores all three from the bundle that onSaveInstanceState
 * writes under newForm, selected and createNew. Picking a place or editing the form replaces the
 * draft. newLocation persists the draft when an app user exists; when none does, it parks the form
 * so onResume can retry after notifyResultsAuthUser has been called.
 */
package com.oblania.wikimenu.features.location

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.PlaceLocation
import com.oblania.wikimenu.domine.PlaceStore
import com.oblania.wikimenu.domine.locale.getLocalCurrencyByDefault
import com.oblania.wikimenu.domine.toLocationEntity
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.EditViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson

open class NewLocationModelView(
    private val locationRepository: LocationRepository,
    private val authRepository: AuthDataRepository,
    private val containerRepository: ContainerRepository,
    private val placesHelper: PlacesHelper,
    private val endpoints: Endpoints,
    private val tracker: TrackerEvents
) : EditViewModel() {
    /**
     * Set only through notifyResultsAuthUser; onResume retries a parked create only when this is
     * true.
     */
    private var hasAuthUser = false
    private var selectedPlace: PlaceLocation? = null
    private var createNewForm: PlaceStore? = null
    /**
     * Draft being built; newLocation treats a uid of 0 as not yet created.
     */
    private var newPlace: LocationEntity = empty

    private val onNewForm = MutableLiveData<PlaceStore>()
    fun onNewForm(owner: LifecycleOwner, observer: (PlaceStore) -> Unit) {
        observe(onNewForm, owner, observer)
    }

    private fun recoverNewLocation(savedInstance: Bundle?): LocationEntity {
        if (savedInstance != null) {
            val fromJson =
                Gson().fromJson(savedInstance.getString("newForm"), LocationEntity::class.java)
            if (fromJson != null) {
                return fromJson
            }
        }
        return empty
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        with(savedInstanceState) {
            putString("newForm", Gson().toJson(newPlace))
            putString("selected", Gson().toJson(selectedPlace))
            putString("createNew", Gson().toJson(createNewForm))
        }
    }

    /**
     * A getter, so every read builds a new entity with blank text, 0.0 coordinates and the
     * device-default currency.
     */
    protected val empty: LocationEntity
        get() = LocationEntity(
            name = "",
            address = "",
            latitude = 0.0,
            longitude = 0.0,
            currency = getLocalCurrencyByDefault()
        )

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        inProgress.value = false
        selectedPlace = recoverSelected(savedInstance)
        // Only the NEW action restores the draft and parked form and turns editing off;
        // selectedPlace is restored for every action.
        if (initData.action == Action.NEW) {
            createNewForm = recoverCreateNewForm(savedInstance)
            newPlace = recoverNewLocation(savedInstance)
            onNewForm.value = newPlace.placeStore
            onEditing.value = false
        }
    }

    protected open fun onNewSelected(it: PlaceLocation) {
        // Keeps the draft's currency rather than the picked place's, using LocalCurrency.NONE when
        // the draft has none.
        selectedPlace = it.copy(currency = newPlace.currency ?: LocalCurrency.NONE)
        newPlace = toLocationEntity(selectedPlace!!)
        onNewForm.value = newPlace.placeStore
    }

    private fun onHasUserResults() {
        hasAuthUser = true
    }

    override fun onResume() {
        // The parked form is cleared whether or not the retry runs.
        createNewForm?.let {
            if (hasAuthUser) {
                newLocation(it)
            }
            createNewForm = null
        }
    }

    open fun newLocation(place: PlaceStore) {
        // Refuses a second create once the draft already has a nonzero uid.
        if (newPlace.uid != 0L) {
            onError.value = ErrorData(message = "Already create")
            return
        }
        // The draft is replaced before the user check, so a parked request still leaves the
        // submitted values in newPlace.
        newPlace = toLocationEntity(place)
        launchWithProgress {
            val appUser = authRepository.fetchAppUser()
            if (appUser == null) {
                // Kept so the creation can be retried on resume once the user has logged in
                createNewForm = place
                onError.value = ErrorData(code = 10404, message = "This operation needs a userId, login before")
                return@launchWithProgress
            }
            // The returned entity replaces the draft, so its uid feeds setPreferences and the
            // guard above.
            newPlace = locationRepository.create(appUser.id, newPlace)
            locationRepository.setPreferences(newPlace.uid)
            onCreated.value = newPlace
        }
    }

    fun notifyResultsAuthUser() {
        onHasUserResults()
    }

    fun notifyResultsSelected(placesInfo: PlaceLocation) {
        onNewSelected(placesInfo)
    }

    open fun notifyPlaceStoreFormChanged(update: PlaceLocation) {
        // If a place is selected and recoverGeopoint fills the coordinates, the patched entity is
        // stored and published, and the return exits the whole function, skipping the outer
        // assignment. Otherwise the draft becomes the raw update and nothing is emitted.
        newPlace = toLocationEntity(
            selectedPlace?.let {
                recoverGeopoint(update, it)?.let { form ->
                    toLocationEntity(form).let { entity ->
                        newPlace = entity
                        onNewForm.value = entity.placeStore
                        return
                    }
                }
            } ?: update
        )
    }

    // Reuses the coordinates of the current place when the form keeps its address but lost its geopoint
    fun recoverGeopoint(form: PlaceLocation, current: PlaceLocation): PlaceLocation? {
        // For example, if form and current share address A, form is at (0.0, 5.0) and current at
        // (1.0, 2.0), the result is (1.0, 2.0): both coordinates are taken even when only one was
        // zero. A blank address never matches.
        if (form.address.isNotEmpty() &&
            form.address == current.address &&
            (form.latitude == 0.0 || form.longitude == 0.0)) {
            return form.copy(latitude = current.latitude, longitude = current.longitude)
        }
        return null
    }

    private fun recoverSelected(savedInstance: Bundle?): PlaceLocation? {
        return if (savedInstance != null) {
            Gson().fromJson(savedInstance.getString("selected"), PlaceLocation::class.java)
        } else {
            null
        }
    }

    /**
     * Reads what onSaveInstanceState stored from createNewForm; returns null when there is no
     * bundle or no saved value.
     */
    private fun recoverCreateNewForm(savedInstance: Bundle?): PlaceLocation? {
        return if (savedInstance != null) {
            Gson().fromJson(savedInstance.getString("createNew"), PlaceLocation::class.java)
        } else {
            null
        }
    }
}
