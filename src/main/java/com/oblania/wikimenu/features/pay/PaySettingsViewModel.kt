/*
 * Loads, edits and saves one location's payment options, either the self-order set or the online
 * take-order set, chosen by the action in the init data. onCreateView must run first: it sets the
 * location id and the target, and after recreation it restores the two option snapshots from JSON.
 * fetchOptions holds the last loaded baseline and editOptions holds the working copy. fetch runs
 * on each resume and loads the baseline only when it is null. Every edit replaces editOptions with
 * a modified copy and calls notifyForm, which emits form and error events through a single
 * LiveData. publish writes the working copy back, then clears the baseline so fetch reloads the
 * saved state.
 */
package com.oblania.wikimenu.features.pay

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.pay.PaymentMethod
import com.oblania.wikimenu.domine.pay.PaymentOptions
import com.oblania.wikimenu.domine.pay.toEntity
import com.oblania.wikimenu.domine.safeOnlinePaymentOptions
import com.oblania.wikimenu.domine.safeSelfOrder
import com.oblania.wikimenu.domine.safeSelfPaymentOptions
import com.oblania.wikimenu.domine.safeTakeOrder
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.google.gson.Gson
import javax.inject.Inject

class PaySettingsViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val configRepository: ConfigRepository,
    private val tracker: TrackerEvents
) : BaseViewModel() {

    /**
     * Baseline that notifyForm compares edits against; null means fetch must read the location
     * again.
     */
    private var fetchOptions: PaySettings? = null
    /**
     * Working copy set by fetch or by restoring state; any edit method called before either of
     * these throws because the property is still uninitialized.
     */
    private lateinit var editOptions: PaySettings
    private var targetSelforder: Boolean = false
    private lateinit var locationId: String
    private val onPaymentEvents = MutableLiveData<PayEventsSettings>()
    /**
     * Pending edit from paymentEdited; fetch applies it on the next resume and then clears it.
     */
    private var paymentInfoEdited: PaymentMethod? = null

    fun onPaymentEvents(
        owner: LifecycleOwner,
        observer: (PayEventsSettings) -> Unit
    ) {
        observe(onPaymentEvents, owner, observer)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved before the first load or restore, since reading the uninitialized
        // working copy would throw.
        if (!::editOptions.isInitialized) return
        log.debug("set savedInstances $editOptions")
        fetchOptions?.let {
            val jsonOptions = Gson().toJson(it)
            outState.putString("fetchOptions", jsonOptions)
        }
        val jsonEdited = Gson().toJson(editOptions)
        outState.putString("editOptions", jsonEdited)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        val id = initData.locationId
        if (id.isNullOrEmpty()) {
            throw RuntimeException("It requires a locationId no empty or not null")
        }
        locationId = id
        log.debug("onCreateView savedInstance: ${savedInstance != null}")
        // Any action other than SELFORDER targets the online take-order options.
        targetSelforder = initData.action == Action.SELFORDER
        if (savedInstance != null) {
            fetchOptions = savedInstance.getString("fetchOptions")?.let {
                Gson().fromJson(it, PaySettings::class.java)
            }
            // Restored only when the saved bundle carries "editOptions"; onSaveInstanceState writes it
            // once options were loaded, otherwise fetch loads both fields.
            savedInstance.getString("editOptions")?.let {
                editOptions = Gson().fromJson(it, PaySettings::class.java)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        log.debug("onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        log.debug("onResume")
        fetch()
    }

    private fun fetch() {
        launchWithProgress {
            // On a later resume the baseline is already set, so unsaved in-memory edits are kept
            // and only re-emitted.
            if (fetchOptions == null) {
                val location = locationRepository.findById(locationId)
                val options = if (!targetSelforder) location.safeOnlinePaymentOptions() else location.safeSelfPaymentOptions()
                log.debug("fetching:")
                fetchOptions = options.optionsToSettings()
                // Both fields start as the same value, so the first form reports no change.
                editOptions = fetchOptions!!
            }
            notifyForm(editOptions)
            // Applied after the form is emitted, so updateMethod emits a second form that includes
            // the returned payment info.
            paymentInfoEdited?.let {
                log.debug("updating methods")
                updateMethod(it)
                paymentInfoEdited = null
            }
        }
    }

    /**
     * Joins stored option ids with the repository's catalog and keeps the stored paymentInfo; ids
     * missing from the catalog are dropped, e.g. stored A and B with a catalog holding only A give
     * one method.
     */
    private fun PaymentOptions.optionsToSettings(): PaySettings {
        val options = payMethods.orEmpty()
        val allMethods = locationRepository.getPaymentList()
        val methods = options.map { opt ->
            val method = allMethods.firstOrNull {
                it.id == opt.id
            }
            method?.copy(
                paymentInfo = opt.paymentInfo)
        }
            .filterNotNull()
        return PaySettings(active, methods)
    }

    private fun notifyForm(options: PaySettings) {
        // Active options count as changed only when they differ from the baseline and have at
        // least one method; inactive options count as changed on any difference, including an
        // emptied method list.
        val editChange = if (options.active) {
            !fetchOptions!!.isEquals(options) && options.methods.isNotEmpty()
        } else {
            !fetchOptions!!.isEquals(options)
        }
        onPaymentEvents.value = PayOptionsForm(options, editChange)
        if (options.active && options.methods.isEmpty()) {
            // Follows the form event when options are active with no methods, e.g. after the last
            // method is deleted.
            onPaymentEvents.value = PayErrorEmptyMethods(options)
        }
    }

    fun publish() {
        launchWithProgress {
            val location = locationRepository.findById(locationId)
            if (targetSelforder) {
                val selfOrder = location.safeSelfOrder()
                val options = editOptions.settingsToOptions()
                locationRepository.updateSelfOrder(location.id!!, selfOrder.copy(paymentOptions = options))
                tracker.paymentOptionsSelf(options.active)
            } else {
                val onlineOrder = location.safeTakeOrder()
                val options = editOptions.settingsToOptions()
                locationRepository.updateTakeOrder(location.id!!, onlineOrder.copy(paymentOptions = options))
                tracker.paymentOptionsOnline(options.active)
            }
            // Clearing the baseline makes fetch reload, so the saved values become the new
            // baseline and editChange drops back to false.
            fetchOptions = null
            fetch()
        }
    }

    private fun PaySettings.settingsToOptions(): PaymentOptions {
        val methodEntities = methods.map {
            it.toEntity()
        }
        // The methods become a set of entities, so entries that map to equal entities collapse
        // into one.
        return PaymentOptions(active, methodEntities.toSet(), 1)
    }

    fun setFormActiveChange(active: Boolean) {
        val newEditOptions = editOptions.copy(
            active = active
        )
        // An unchanged flag emits nothing.
        if (newEditOptions.isEquals(editOptions)) {
            return
        }
        this.editOptions = newEditOptions
        notifyForm(newEditOptions)
    }

    private fun PaySettings.isEquals(other: PaySettings): Boolean {
        return this == other
    }

    fun setFormMethodChange(payMethod: PaymentMethod) {
        val newMethods = editOptions.methods.toMutableList()
        val indexOf = newMethods.indexOfFirst {
            it.id == payMethod.id
        }
        // The matching method is replaced in place, so list order is kept.
        val methodEntity = newMethods[indexOf]
        if (methodEntity == payMethod) {
            return
        }
        newMethods[indexOf] = payMethod
        this.editOptions = editOptions.copy(methods = newMethods)
        notifyForm(this.editOptions)
    }

    fun addMethod(pay: PaymentMethod) {
        val newMethods = editOptions.methods.toMutableList()
        newMethods.add(pay)
        // Adding a method also switches the options on.
        this.editOptions = editOptions.copy(active = true, methods = newMethods)
        notifyForm(this.editOptions)
    }

    private fun updateMethod(pay: PaymentMethod) {
        val newMethods = editOptions.methods.toMutableList()
        // The target is found by id and nothing happens if it is missing; only its paymentInfo is
        // taken from the edited value, and every other field stays as it is.
        val indexOf = newMethods.firstOrNull {
            it.id == pay.id
        } ?: return
        val methodFind = indexOf.copy(paymentInfo = pay.paymentInfo)
        newMethods[newMethods.indexOf(indexOf)] = methodFind
        this.editOptions = editOptions.copy(methods = newMethods)
        notifyForm(this.editOptions)
    }

    fun listMethods() {
        launchWithProgress {
            val location = locationRepository.findById(locationId)
            // Offers only catalog methods whose id is not already in the working copy.
            val methods = locationRepository.getPaymentList().filter {
                val cuurentIds = editOptions.methods
                cuurentIds.none { method ->
                    method.id == it.id
                }
            }
            onPaymentEvents.value = PayShowListAction(location.country, methods)
        }
    }

    fun deleteMethod(it: PaymentMethod) {
        val newMethods = editOptions.methods.toMutableList()
        // Removal uses equality on the whole value, so a method whose fields differ from the
        // stored entry is not removed.
        newMethods.remove(it)
        this.editOptions = editOptions.copy(methods = newMethods)
        notifyForm(this.editOptions)
    }

    fun paymentEdited(edited: PaymentMethod) {
        log.debug("paymentEdited: $edited")
        // Only stored here; the working copy does not change until the next fetch.
        paymentInfoEdited = edited
    }
}
