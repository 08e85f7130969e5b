/*
 * Loads a location's client-info settings, tracks the user's edits and emits state events, then
 * writes the edits back to the repository. Either online ordering (take order) or self ordering is
 * targeted, depending on the action in InitData. onCreateView must run first: it sets locationId
 * and starts fetch, which fills fetchClient and editClient. After that, formChangeOption and
 * publish can be used. notifyForm compares editClient against fetchClient to choose the event.
 */
package com.oblania.wikimenu.features.client

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.safeOnlineClientInfo
import com.oblania.wikimenu.domine.safeSelfClientInfo
import com.oblania.wikimenu.domine.safeSelfOrder
import com.oblania.wikimenu.domine.safeTakeOrder
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

import javax.inject.Inject

open class ClientSettingsViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val tracker: TrackerEvents
) : BaseViewModel() {

    /**
     * Holds the user's latest edit; fetchClient holds the last loaded value that the edit is
     * compared against.
     */
    private lateinit var editClient: ClientInfo
    private lateinit var fetchClient: ClientInfo
    private lateinit var locationId: String
    private var targetSelforder: Boolean = false

    private val onClientEvents = MutableLiveData<ClientEventsSettings>()

    /**
     * Registers an observer, tied to the owner's lifecycle, for every state event the form
     * produces.
     */
    fun onPaymentEvents(owner: LifecycleOwner, observer: (ClientEventsSettings) -> Unit) {
        observe(onClientEvents, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        if (initData.locationId.isNullOrEmpty()) {
            throw java.lang.RuntimeException("It requires a locationId no empty or not null")
        }
        locationId = initData.locationId
        // Any other action targets the online take-order settings.
        targetSelforder = initData.action == Action.SELFORDER
        fetch()
    }

    private fun fetch() {
        launchWithProgress {
            val entity = locationRepository.findById(locationId)
            fetchClient = if (!targetSelforder) {
                entity.safeOnlineClientInfo()
            } else {
                entity.safeSelfClientInfo()

            }
            // After each load the edit is reset to the loaded value, so no publish is pending.
            editClient = fetchClient
            notifyForm(fetchClient)
        }
    }

    /**
     * Valid when at least one of the name, phone or message flags is set.
     */
    private fun isValidForm(client: ClientInfo) =
        client.name || client.phone || client.message

    private fun mustPublish(client: ClientInfo, info: ClientInfo = fetchClient) =
        client != info && isValidForm(client)

    private fun notifyForm(client: ClientInfo) {
        // An example trace: an active client with name, phone and message all false gives
        // ClientEmptyOptions. An inactive client with all three false fails mustPublish, so it
        // gives ClientInfoActive.
        if (isValidForm(client) || !client.active) {
            if (mustPublish(client)) {
                onClientEvents.value = ClientMustPublish(client)
            } else {
                onClientEvents.value = ClientInfoActive(client)
            }
        } else {
            onClientEvents.value = ClientEmptyOptions(client)
        }
    }

    fun formChangeOption(client: ClientInfo) {
        // An identical value is ignored, so no duplicate event is emitted.
        if (client == editClient) {
            log.debug("formChange equals")
            return
        }
        log.debug("formChange: \n$client  \n${editClient}")
        editClient = client
        notifyForm(client)
    }

    fun publish() {
        launchWithProgress {
            val entity = locationRepository.findById(locationId)
            if (targetSelforder) {
                val selfOrder = entity.safeSelfOrder()
                locationRepository.updateSelfOrder(
                    entity.id!!,
                    selfOrder.copy(clientInfo = editClient)
                )
                tracker.clientInfoSelf(editClient.active)
            } else {
                val take = entity.safeTakeOrder()
                locationRepository.updateTakeOrder(
                    entity.id!!,
                    take.copy(clientInfo = editClient)
                )
                tracker.clientInfoOnline(editClient.active)
            }
            // Reloading makes fetchClient and editClient match the saved data, which stops the
            // must-publish state.
            fetch()
        }
    }

}
