/*
 * Backs a form for creating or editing a location and sends every state change to observers as
 * LocationEvent values on one LiveData. onCreateView stores the initial data, the id and the saved
 * Bundle, and each onResume then runs fetch. fetch builds the form from the Bundle, the initial
 * data, the repository or an empty default. It emits the form, place and action events, then runs
 * create, update or a picked place left waiting earlier. The enabled actions come from comparing
 * the edited form with the fetched one.
 */
package com.oblania.wikimenu.features.location

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.safeFees
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class LocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val authRepository: AuthDataRepository,
    private val locationProvider: LocationProvider,
    private val trackerEvents: TrackerEvents
) : BaseViewModel() {
    /**
     * One stream carries every event kind, so an observer receives form, place, action, result and
     * error events in the order they are set.
     */
    private var onLocationEvent = MutableLiveData<LocationEvent>()
    private var editingLocation: FormLocation? = null
    /**
     * The form as stored in the repository; it stays null for a new location, so getActions
     * reports any non-null edited form as changed.
     */
    private var fetchLocation: FormLocation? = null
    /**
     * A place from placeEdited, held until checkPendingTasks applies or rejects it on the next
     * fetch.
     */
    private var editingPlace: LocationAddress? = null
    /**
     * Set when create or update finds no user; checkPendingTasks calls the operation again on the
     * next resume.
     */
    private var isCreationPending = false
    private var isUpdatePending = false
    private var initialForm: FormLocation? = null
    private var locationId: String? = null
    /**
     * A non-null value sends fetch down the recovery branch, which runs at most once.
     */
    private var status: Bundle? = null

    fun onLocationEvent(
        owner: LifecycleOwner,
        observer: (LocationEvent) -> Unit
    ) = observe(onLocationEvent, owner, observer)

    /**
     * Only the edited form is saved; fetchLocation is reloaded from the repository on recovery.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        editingLocation?.let {
            outState.putString("editingLocation", Gson().toJson(it))
        }
    }

    private fun getFormEmpty(currency: LocalCurrency) =
        FormLocation("", currency, LocationType.RESTAURANT, null)

    /**
     * The currencies offered besides the selected one, so the selected value never appears twice.
     */
    private fun getCurrencyList(current: LocalCurrency) =
        LocalCurrency.values().toList().filter { it != current }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // The safe cast leaves initialForm null for any other data type, so fetch falls through to
        // the new or edit branches.
        initialForm = initData.data as? FormLocation
        locationId = initData.locationId
        status = savedInstance
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        fetch()
    }

    /**
     * After recreation the first resume rebuilds the form from the saved Bundle's JSON, so edits
     * made before recreation are kept; the Bundle is then dropped so later resumes keep newer edits.
     */
    private fun fetch() = launchWithProgress {
        log.debug("fetch")
        if (status == null) {
            // The initial data is used only while there are no edits yet; its place is copied with
            // its first field set to null.
            if (editingLocation == null && initialForm != null) {
                log.debug("fetch with initial params $initialForm")
                editingLocation =
                    FormLocation(
                        initialForm!!.name,
                        initialForm!!.currency,
                        initialForm!!.type,
                        initialForm!!.place?.copy(null)
                    )
            } else {
                // With no initial form, no edits and no id, the form starts empty with the
                // provider's currency.
                if (editingLocation == null && locationId.isNullOrEmpty()) {
                    val currency = locationProvider.getCurrency()
                    editingLocation = getFormEmpty(currency!!)
                    log.debug("fetch with NEW form $editingLocation")
                } else {
                    // toForm is called twice to get two equal values, so an edit form starts with
                    // isChanged false; later resumes keep the existing edits.
                    if (editingLocation == null) {
                        val location = locationRepository.findById(locationId!!)
                        fetchLocation = location.toForm()
                        editingLocation = location.toForm()
                        log.debug("fetch with EDIT form $editingLocation")
                    } else log.debug("fetch continue with no null editingLocation ")
                }
            }
        } else {
            // On recovery the form comes only from the Bundle, and the initial data is ignored.
            editingLocation = status?.getString("editingLocation")?.let {
                Gson().fromJson(it, FormLocation::class.java)
            }
            log.debug("fetch with RECOVERY editingLocation $editingLocation")
            if (!locationId.isNullOrEmpty()) {
                val location = locationRepository.findById(locationId!!)
                fetchLocation = location.toForm()
                log.debug("fetch with RECOVERY fetchLocation $fetchLocation")

            }
            status = null
        }
        // Actions are sent after the form and the place, and pending tasks run last so they act on
        // the restored form.
        notifyForm(editingLocation!!)
        notifyPlace(editingLocation?.place)
        notifyActionsForm()
        checkPendingTasks()
    }

    private fun checkPendingTasks() {
        // Each call starts its own coroutine and clears its flag only once a user is found.
        if (isCreationPending) createLocation()
        if (isUpdatePending) updateLocation()

        // A place is applied only if it has both an address and coordinates; otherwise it stays
        // pending, so the error is sent again on every resume until placeEdited replaces it.
        editingPlace?.let {
            val addressEmpty = it.address.isNullOrEmpty()
            val coordinatesIsEmpty = !it.hasCoordinates()
            if (addressEmpty || coordinatesIsEmpty) {
                onLocationEvent.value =
                    ErrorPlaceEvent(addressEmpty, coordinatesIsEmpty)
            } else {
                val place = it.copy(null)
                log.debug("pending place to add $place")
                editingLocation = editingLocation?.copy(place = place)
                editingPlace = null
                notifyPlace(editingLocation?.place)
                notifyActionsForm()
            }
        }
    }

    private fun notifyForm(location: FormLocation) {
        onLocationEvent.value = LocationFormEvent(
            location.name,
            location.currency,
            getCurrencyList(location.currency)
        )
    }

    private fun notifyActionsForm() {
        onLocationEvent.value = ActionsFormEvent(getActions())
    }

    private fun notifyPlace(place: LocationAddress?) {
        onLocationEvent.value = PlaceFormEvent(place)
    }

    fun getActions(): FormLocationActions {
        // Example: a new form named "Cafe" gives isEditing false, isNameNotEmpty true and
        // isChanged true, because fetchLocation is null.
        val isNameNotEmpty = !editingLocation?.name.isNullOrEmpty()
        val isChanged = editingLocation != fetchLocation
        val isEditing = !locationId.isNullOrEmpty()
        return FormLocationActions(isEditing, isNameNotEmpty, isChanged, isEditing)
    }

    /**
     * Used while a write runs; every flag except the first is false.
     */
    private fun getActionsProgress(): FormLocationActions {
        val isEditing = !locationId.isNullOrEmpty()
        return FormLocationActions(isEditing, false, false, false)
    }

    fun createLocation() = launchWithProgress {
        editingLocation?.let {
            val user = notifyLocalAppUser(authRepository)
            // The progress actions are sent before the user check, so if no user is found the
            // actions stay disabled until the next fetch sends them again.
            onLocationEvent.value = ActionsFormEvent(getActionsProgress())
            if (user == null) {
                isCreationPending = true
                return@launchWithProgress
            }
            isCreationPending = false
            val location = it.toLocationEntity()
            val locationClear = locationRepository.create(user.id, location)
            // The id of the created entity becomes the current location.
            val locationId = locationClear.id!!
            locationRepository.setCurrentLocation(locationId)
            onLocationEvent.value = LocationCreatedEvent(locationClear)
            trackerEvents.locationEvent("new")
            // A second event is tracked only when the created location has coordinates.
            if (locationClear.hasCoordinates())
                trackerEvents.locationEvent("new_place")
        }
    }

    fun updateLocation() = launchWithProgress {
        editingLocation?.let {
            val user = notifyLocalAppUser(authRepository)
            onLocationEvent.value = ActionsFormEvent(getActionsProgress())
            if (user == null) {
                isUpdatePending = true
                return@launchWithProgress
            }
            isUpdatePending = false
            // The stored entity is reloaded to carry its uid into the update, together with this
            // form's id.
            val locationDbOld = locationRepository.findById(locationId!!)
            val locationNew = it
                .toLocationEntity()
                .copy(uid = locationDbOld.uid, id = locationId)
            val location = locationRepository.update(locationNew)
            onLocationEvent.value = LocationUpdatedEvent(location)
            trackerEvents.locationEvent("update")
        }
    }

    /**
     * Nothing is sent here; the place takes effect on the next fetch through checkPendingTasks.
     */
    fun placeEdited(place: LocationAddress) {
        log.debug(place.address.toString())
        editingPlace = place
    }

    fun removePlace() {
        log.debug("removePlace")
        launchWithProgress {
            editingLocation?.let { form ->
                if (!locationId.isNullOrEmpty()) {
                    // For a stored location, removing the place is refused while its fees are
                    // active, and an error with the id is sent instead.
                    if (isActiveFeeds(locationId!!)) {
                        onLocationEvent.value = ErrorFeesActivesEvent(locationId!!)
                        return@launchWithProgress
                    }
                }

                // Clears the address text, the coordinates and the sixth place field
                val placeEmptied = editingLocation?.place?.let { place ->
                    place.copy(place.component1(), "", 0.0, 0.0, place.component5(), "")
                }
                editingLocation = form.copy(place = placeEmptied)
                notifyPlace(editingLocation?.place)
                notifyActionsForm()
            }
        }
    }

    /**
     * Reads the fees of the stored location, not of the form being edited.
     */
    private suspend fun isActiveFeeds(locationId: String): Boolean {
        val location = locationRepository.findById(locationId)
        return location.safeFees().active
    }

    fun formChangesCurrency(symbol: LocalCurrency) {
        editingLocation?.let {
            editingLocation = it.copy(currency = symbol)
            // The whole form event is sent again because the currency list depends on the selected
            // currency.
            notifyForm(editingLocation!!)
            notifyActionsForm()
        }
    }

    fun formChangesName(name: String) {
        editingLocation?.let {
            editingLocation = it.copy(name = name)
            // The name is not sent back as a form event; only the enabled actions are refreshed.
            notifyActionsForm()
        }
    }

    fun deleteLocation() = launchWithProgress {
        // A form for a new location has no id, so nothing is deleted and no event is sent.
        if (locationId == null)
            return@launchWithProgress
        val location = locationRepository.findById(locationId!!)
        locationRepository.delete(location)
        onLocationEvent.value = LocationDeletedEvent(location)
    }
}
