/*
 * Manages the delivery-fee form for one location. A fetch stores the location and sends events
 * that fill or restore the form. Each edit produces a status and a max-radius error flag, and
 * publish saves the rates and refills the form. All output goes through one LiveData of
 * FeesEventsSettings, which views subscribe to with onEventFeesSettings. formChange does nothing
 * while isListenChanges is false, which is the case while fetch or publish is writing the form.
 */
package com.oblania.wikimenu.features.location

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.safeFees
import com.oblania.wikimenu.domine.safeTakeOrder
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.TeamRepository
import javax.inject.Inject

class DeliveryFeesViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val authRepository: AuthDataRepository,
    private val teamRepository: TeamRepository,
    private val tracker: TrackerEvents,
    configRepository: ConfigRepository,
) : SettingsLocationViewModel(locationRepository, authRepository, teamRepository, configRepository) {

    /**
     * Set only by onFetchLocation, so publish and getFormInfo need a prior fetch or they throw on
     * access.
     */
    private lateinit var currentLocation: LocationEntity
    /**
     * Last edited rates not yet published; a refetch shows these instead of the saved fees, and
     * publish clears them.
     */
    private var formStatus : DeliveryRates? = null
    private var isListenChanges = false
    private val onEventsSettings = MutableLiveData<FeesEventsSettings>()

    fun onEventFeesSettings(owner: LifecycleOwner, observer : ((FeesEventsSettings)->Unit)){
        observe(onEventsSettings, owner, observer)
    }

    override suspend fun onFetchLocation(settingsInfo: LocationSettings) {
        isListenChanges = false
        val location = settingsInfo.location
        currentLocation = location
        super.onFetchLocation(settingsInfo)
        when {
            !currentLocation.hasCoordinates() -> {
                // Throws if the location id is null.
                onEventsSettings.value = FormMissCoordinates(currentLocation.id!!)
            }
            // A pending edit wins over the saved fees, so a refetch does not discard the user's
            // unsaved input.
            formStatus != null ->{
                onEventsSettings.value = FormStatus(formStatus!!, location.safeFees())
                onEventsSettings.value = FormInfo(getFormInfo(formStatus!!))
            }
            else -> {
                onEventsSettings.value = PopulateForm(location.safeFees())
                onEventsSettings.value = FormInfo(getFormInfo(location.safeFees()))
            }
        }
        isListenChanges = true
    }

    fun formChange(form : DeliveryRates) {
        if(!isListenChanges) return
        formStatus = form
        onEventsSettings.value = FormInfo(getFormInfo(form))
        onEventsSettings.value = FormError(!isMaxRadiusOk(form))
    }

    private fun getFormInfo(newDeliveryFees: DeliveryRates): FormFeesStatus {
        val currentFees = currentLocation.safeFees()
        return when {
            // Order matters: for example, saved fees inactive and new fees active with radius 0
            // skip the first three branches and give DISABLE_COMPLETE, while radius 5 and price 2
            // give READY.
            newDeliveryFees.active && currentFees.active && newDeliveryFees == currentFees -> {
                FormFeesStatus.ACTIVE
            }
            !newDeliveryFees.active && !currentFees.active -> FormFeesStatus.DISABLE_NORMAL
            isReady(newDeliveryFees) -> FormFeesStatus.READY
            newDeliveryFees.active -> FormFeesStatus.DISABLE_COMPLETE
            else -> FormFeesStatus.DISABLE_NORMAL
        }
    }

    /**
     * && binds tighter than ||, so the rates are ready when the normal fees are valid and the
     * extended fees are either valid or entirely empty.
     */
    private fun isReady(newDeliveryFees: DeliveryRates): Boolean =
        isNormalFeesOk(newDeliveryFees) && isExtendedFeesOk(newDeliveryFees) ||
                isNormalFeesOk(newDeliveryFees) && isEmptyExtendedFees(newDeliveryFees)

    private fun isNormalFeesOk(newDeliveryFees: DeliveryRates): Boolean =
        newDeliveryFees.radius != null && newDeliveryFees.radius > 0F && newDeliveryFees.price != null && newDeliveryFees.price >= 0

    private fun isExtendedFeesOk(newDeliveryFees: DeliveryRates): Boolean {
        val radius = newDeliveryFees.radius ?: 0f
        // Example: radius 5, maxRadius 8 and priceByKm 1.5 pass, while maxRadius 5 fails because
        // it must be strictly greater.
        return newDeliveryFees.maxRadius != null && newDeliveryFees.maxRadius > radius &&
                newDeliveryFees.priceByKm != null && newDeliveryFees.priceByKm > 0f
    }

    private fun isEmptyExtendedFees(newDeliveryFees: DeliveryRates): Boolean =
        (newDeliveryFees.maxRadius == null || newDeliveryFees.maxRadius == 0f) &&
                (newDeliveryFees.priceByKm == null || newDeliveryFees.priceByKm == 0f)

    /**
     * A null maxRadius always passes; otherwise maxRadius must exceed the radius and the radius
     * must be positive, so maxRadius 0 with radius 3 sets the error.
     */
    private fun isMaxRadiusOk(newDeliveryFees: DeliveryRates): Boolean =
        newDeliveryFees.maxRadius == null ||
                newDeliveryFees.maxRadius > (newDeliveryFees.radius ?: 0F) &&
                (newDeliveryFees.radius!= null && newDeliveryFees.radius > 0F)

    fun publish(rates: DeliveryRates) {
        launchWithProgress {
            isListenChanges = false
            try {
            // Copies the existing take-order and replaces only its delivery rates.
            val orderUdated = currentLocation.safeTakeOrder().copy(
                deliveryRates = rates
            )
            val updatedLocation = locationRepository.updateTakeOrder(currentLocation.id!!, orderUdated)
            tracker.deliveryRates(rates.active)
            // Only takeOrder is taken from the server response; the other location fields keep
            // their local values.
            currentLocation = currentLocation.copy(takeOrder = updatedLocation.takeOrder)
            val fees = updatedLocation.safeFees()
            onEventsSettings.value = PopulateForm(fees)
            onEventsSettings.value = FormInfo(getFormInfo(fees))
            // Clears the pending edit so a later fetch shows the saved fees.
            formStatus = null
            } finally {
                // Restores listening even if the update throws; in that case formStatus keeps the
                // unsaved edit.
                isListenChanges = true
            }
        }
    }
}
