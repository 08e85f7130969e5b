/*
 * Adds an edit mode to the new-location screen model: it loads one stored location by uid and
 * keeps an editable form (editForm) beside the persisted copy (currentLocation). LiveData reports
 * whether the form's place store differs from the stored one. Each override hands off to the
 * parent when editing is off. Place picks and form edits only change editForm; updatePlaceStore
 * writes it through the repository. The WhatsApp, delivery-rate and payment settings each rebuild
 * currentLocation's take order, send it to the repository, and keep the returned copy. editForm
 * survives recreation as JSON in the Bundle, so onCreateView must run before onResume triggers the
 * load.
 */
package com.oblania.wikimenu.features.location

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.PaymentOptions
import com.oblania.wikimenu.domine.PlaceLocation
import com.oblania.wikimenu.domine.PlaceStore
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.toLocationEntity
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson

class EditLocationModelView(
    private val locationRepository: LocationRepository,
    private val authRepository: AuthDataRepository,
    private val containerRepository: ContainerRepository,
    private val placesHelper: PlacesHelper,
    private val endpoints: Endpoints,
    private val tracker: TrackerEvents
) : NewLocationModelView(
    locationRepository,
    authRepository,
    containerRepository,
    placesHelper,
    endpoints,
    tracker
) {


    /**
     * Carries the persisted location after each load or repository write; the form itself goes out
     * through the parent's onUpdated.
     */
    var onLocation = MutableLiveData<LocationEntity>()
    /**
     * True while the form's place store differs from the stored one; observed through
     * onHasPublish.
     */
    private var onFormChange = MutableLiveData<Boolean>()
    private val onWhatsapp = MutableLiveData<TakeOrderSettingsResults>()
    /**
     * Stays equal to empty until find loads it, which is how onResume loads only once.
     */
    private var currentLocation: LocationEntity = empty
    /**
     * Null until restored from the Bundle or filled by find; after that it holds the unsaved place
     * data.
     */
    private var editForm: LocationEntity? = null
    /**
     * Zero means unset; onCreateView rejects zero in edit mode.
     */
    private var locationUid = 0L


    fun onHasPublish(owner: LifecycleOwner, observer: (Boolean) -> Unit) =
        observe(onFormChange, owner, observer)

    fun onWhatsapp(owner: LifecycleOwner, observer: (TakeOrderSettingsResults) -> Unit) =
        observe(onWhatsapp, owner, observer)

    fun onLocation(owner: LifecycleOwner, observer: (LocationEntity) -> Unit) =
        observe(onLocation, owner, observer)

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Gson writes a null form as JSON null, and recoverEditedLocation reads that back as null.
        savedInstanceState.putString("editForm", Gson().toJson(editForm))
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        super.onCreateView(initData, savedInstance)
        // Edit mode needs a real uid, so a zero uid throws here after onEditing has already been
        // set.
        if (initData.action == Action.EDIT) {
            onEditing.value = true
            if (initData.locationUid == 0L) throw IllegalArgumentException("The locationUid can not be 0L")
            locationUid = initData.locationUid
            // Null on a fresh start; find then falls back to the stored location.
            editForm = recoverEditedLocation(savedInstance)
        }

    }

    override fun onNewSelected(it: PlaceLocation) {
        if (!isEditing()) {
            super.onNewSelected(it)
            return
        }
        // The picked place carries the previous form's currency, or NONE when there is no form
        // yet. For example, a form in some currency keeps that currency after a new place is
        // chosen.
        editForm = it.copy(currency = editForm?.currency ?: LocalCurrency.NONE)
            .toLocationEntity()
        onUpdated.value = editForm
        onFormChange.value = !checkEqualsStore(editForm!!, currentLocation)
    }

    override fun onResume() {
        // While editing, the load runs only while currentLocation is still empty, so coming back
        // to the screen keeps unsaved form edits.
        if (!onEditing.value!!) {
            super.onResume()
        } else {
            if (currentLocation == empty) find(locationUid)
        }
    }

    private fun find(locationUid: Long) = launchWithProgress {
        // The container count is not part of the fetched entity, so it is added by the next line
        // before anything is published.
        currentLocation = locationRepository.find(locationUid)!!
        currentLocation = currentLocation.getContainerSize()
        // A form restored from the saved state wins over the stored location
        editForm = editForm ?: currentLocation
        onUpdated.value = editForm
        onFormChange.value = !checkEqualsStore(editForm!!, currentLocation)
        onLocation.value = currentLocation
    }

    /**
     * Only placeStore is compared, so take-order or container-count changes never mark the form as
     * needing publish.
     */
    private fun checkEqualsStore(form: LocationEntity, current: LocationEntity) =
        form.placeStore == current.placeStore


    /**
     * Uses the given place, or otherwise the current form's place store; it returns silently when
     * not editing or when neither exists.
     */
    fun updatePlaceStore(place: PlaceStore? = null) {
        if (!onEditing.value!!) return
        val update = place ?: editForm?.placeStore ?: return
        launchWithProgress {
            // A place equal to the stored one causes no repository write.
            if (checkEqualsStore(update.toLocationEntity(), currentLocation)) return@launchWithProgress
            // Only these five fields come from the update; the take order and other stored fields
            // are kept.
            currentLocation =
                currentLocation.copy(
                    name = update.name,
                    address = update.address,
                    latitude = update.latitude,
                    longitude = update.longitude,
                    currency = update.currency
                )
            // The container count is attached again to the entity the repository returns.
            currentLocation = locationRepository.update(currentLocation).getContainerSize()
            editForm = currentLocation
            // After the save the form equals the stored location, so the publish flag is cleared.
            onFormChange.value = false
            editForm = currentLocation
            onLocation.value = currentLocation
        }
    }


    override fun notifyPlaceStoreFormChanged(update: PlaceLocation) {
        if (!isEditing()) {
            super.notifyPlaceStoreFormChanged(update)
            return
        }
        // recoverGeopoint is given the stored place store; the non-null and null results are
        // handled in the branches below.
        val editUpdated = update.recoverGeopoint(currentLocation.placeStore)
        // Only a recovered place is pushed to onUpdated; the raw update below changes the form and
        // the flag without publishing the form.
        if (editUpdated != null) {
            editForm = editUpdated.toLocationEntity()
            onUpdated.value = editForm
            onFormChange.value = !checkEqualsStore(editForm!!, currentLocation)
        } else {
            editForm = update.toLocationEntity()
            onFormChange.value = !checkEqualsStore(editForm!!, currentLocation)
        }
    }


    // Returns a copy carrying the number of containers stored for the location
    private suspend fun LocationEntity.getContainerSize(): LocationEntity {
        // The count is the size of the container list the repository returns for this uid.
        val containers = locationRepository.listContainers(uid)
        return copy(containerSize = containers.size)
    }

    fun testWhatsappNumber(number: String) {
        // The endpoint template's "_location" and "_phone" markers are replaced with the location
        // id and the typed number; an empty number gives an empty url.
        val url =
            if (number.isNotEmpty())
                endpoints.whatsapp
                    .replace("_location", currentLocation.id!!)
                    .replace("_phone", number)
            else ""
        tracker.whatsapp("test")
        onWhatsapp.value = TestIt(url)
    }


    fun disableWhatsapp() = launchWithProgress {
        // A missing take order or WhatsApp entry starts from defaults, and the same fallback
        // appears in each settings method below.
        val takeOrder =
            currentLocation.takeOrder ?: TakeOrder(Whatsapp(), DeliveryRates())
        val whatsapp = takeOrder.whatsapp ?: Whatsapp()
        // Phone and country are kept, while open and activatedOnce are both cleared.
        val order = takeOrder.copy(
            whatsapp = whatsapp.copy(
                phone = whatsapp.phone,
                activatedOnce = false,
                open = false,
                country = whatsapp.country
            )
        )
        val updated =
            locationRepository.updateTakeOrder(currentLocation.uid, order)
        tracker.whatsapp("disable")
        currentLocation = currentLocation.copy(takeOrder = updated.takeOrder)
        onLocation.value = currentLocation
    }

    fun openWhatsapp(open: Boolean) {
        launchWithProgress {
            val takeOrder =
                currentLocation.takeOrder ?: TakeOrder(Whatsapp(), DeliveryRates())
            val whatsapp = takeOrder.whatsapp ?: Whatsapp()
            // Only the open flag changes; activatedOnce, phone and country keep their stored
            // values.
            val order = takeOrder.copy(
                whatsapp = whatsapp.copy(
                    phone = whatsapp.phone,
                    activatedOnce = whatsapp.activatedOnce,
                    open = open,
                    country = whatsapp.country
                )
            )
            val updated =
                locationRepository.updateTakeOrder(currentLocation.uid, order)
            currentLocation = currentLocation.copy(takeOrder = updated.takeOrder)
            onLocation.value = currentLocation
        }
    }


    fun activeWhatsapp(phone: String, label: String) = launchWithProgress {
        // A non-null result from the subscription check is shown as an error, and nothing is
        // written.
        locationRepository.checkSubscription()?.let {
            onError.value = it
            return@launchWithProgress
        }
        val takeOrder =
            currentLocation.takeOrder ?: TakeOrder(Whatsapp(), DeliveryRates())
        val whatsapp = takeOrder.whatsapp ?: Whatsapp()
        // Activation replaces phone and country and sets both activatedOnce and open.
        val order = takeOrder.copy(
            whatsapp = whatsapp.copy(
                phone = phone,
                activatedOnce = true,
                open = true,
                country = label,
            )
        )
        val updated =
            locationRepository.updateTakeOrder(currentLocation.uid, order)
        currentLocation = currentLocation.copy(takeOrder = updated.takeOrder)
        onLocation.value = currentLocation
        tracker.whatsapp("active")
    }


    fun updateDeliveryRates(rates: DeliveryRates) = launchWithProgress {
        val takeOrder =
            currentLocation.takeOrder ?: TakeOrder(Whatsapp(), DeliveryRates())
        // Only the delivery rates are replaced; the WhatsApp settings stay as stored.
        val order = takeOrder.copy(deliveryRates = rates)
        val updated =
            locationRepository.updateTakeOrder(currentLocation.uid, order)
        tracker.deliveryRates(rates.active)
        currentLocation = currentLocation.copy(takeOrder = updated.takeOrder)
        onLocation.value = currentLocation
    }

    fun updatePayment(paymentOptions: PaymentOptions) = launchWithProgress {
        val takeOrder =
            currentLocation.takeOrder ?: TakeOrder(Whatsapp(), DeliveryRates(), paymentOptions)
        val order = takeOrder.copy(paymentOptions = paymentOptions)
        val updated =
            locationRepository.updateTakeOrder(currentLocation.uid, order)
        tracker.paymentOptions(paymentOptions.active)
        currentLocation = currentLocation.copy(takeOrder = updated.takeOrder)
        onLocation.value = currentLocation
    }


    private fun recoverEditedLocation(savedInstance: Bundle?): LocationEntity? {
        // Returns null when there is no Bundle, or when the Bundle has no "editForm" entry.
        return if (savedInstance == null) null
        else {
            val editedLocation = savedInstance.getString("editForm") ?: return null
            Gson().fromJson(editedLocation, LocationEntity::class.java)
        }
    }

}
