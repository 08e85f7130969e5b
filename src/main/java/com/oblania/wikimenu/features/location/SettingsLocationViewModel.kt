/*
 * Builds the state of a location's settings screen and publishes it through LiveData, together
 * with the signed-in user and logout events. onCreateView stores the location id from InitData.
 * Each onResume rebuilds the settings from the location, its team and the mute-help flag, and
 * reads the local user. getWhatsAppStatus turns the location's take-order WhatsApp flags and
 * container count into an OnlineOrdersStatus. toggleMuteHelp flips the config flag and then
 * repopulates, so the published muteHelp follows the change.
 */
package com.oblania.wikimenu.features.location

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.SelfOrder
import com.oblania.wikimenu.domine.SelfOrderStore
import com.oblania.wikimenu.domine.TakeOrder
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.pay.PaymentOptions
import com.oblania.wikimenu.features.pay.PayOptionsStatus
import com.oblania.wikimenu.features.signin.GoogleAuthHelper
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.TeamSettings
import javax.inject.Inject

open class SettingsLocationViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val authDataRepository: AuthDataRepository,
    private val teamRepository: TeamRepository,
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    /**
     * Set only in onCreateView. populate treats null or empty as "no location" and publishes
     * defaults.
     */
    private var locationId: String? = null
    /**
     * Filled only through onFetchLocation, so a subclass that overrides that hook controls what
     * observers receive.
     */
    var onLocationSettings = MutableLiveData<LocationSettings>()

    fun onLocationSettings(owner: LifecycleOwner, observer: (LocationSettings) -> Unit) =
        observe(onLocationSettings, owner, observer)

    /**
     * Must run before onResume, otherwise populate sees a null id and emits the empty-location
     * defaults.
     */
    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        locationId = initData.locationId
    }

    private val onSigStatus = MutableLiveData<SignEvent>()

    fun onSigStatus(owner: LifecycleOwner, observer: (SignEvent) -> Unit) =
        observe(onSigStatus, owner, observer)

    private val onLogOut = MutableLiveData<LogOutEvent>()
    fun onLogOut(owner: LifecycleOwner, observer: (LogOutEvent) -> Unit) =
        observe(onLogOut, owner, observer)

    /**
     * Both refreshes run on every resume, so settings and user state changed on other screens show
     * up on return.
     */
    override fun onResume(owner: LifecycleOwner) {
        populate(locationId)
        fetchUser()
    }

    private fun fetchUser() {
        launchTry {
            val app = authDataRepository.localAppUser()
            val muteHelp = configRepository.isMuteHelp()
            // The user may be null. It is sent together with the mute-help flag in a single event.
            onSigStatus.value = SignEvent(app, muteHelp)
        }
    }


    private fun populate(locationId: String?) {
        log.debug("locationId ${locationId}")
        launchWithProgress {
            // An empty id skips the repository lookup, just as null does.
            val location: LocationEntity? = if (locationId.isNullOrEmpty()) null
            else locationRepository.findById(locationId)

            // These defaults let the code below read the WhatsApp and self-order fields without
            // null checks, even when no location was found.
            val takeOrder = location?.takeOrder ?: TakeOrder()
            val selfOrder1 = location?.selfOrder ?: SelfOrder(store = SelfOrderStore())

            val whatsApp = takeOrder.whatsapp ?: Whatsapp()

            val muteHelp = configRepository.isMuteHelp()
            // Self order is shown if enabled either on the take order or on the self order store
            var isSelfOrder = takeOrder.selfOrder?.active == true
            if (!isSelfOrder) {
                // The store flag is read only when the take order's self order is not active. For
                // example, an inactive take-order self order with an active store gives true.
                isSelfOrder = selfOrder1.store?.active == true
            }
            log.debug("selfOrder $selfOrder1")

            // Without a location, the WhatsApp status is fixed to NO_CONTENT and self order is
            // neither enabled nor active, so the screen shows defaults.
            val result = if (location == null) LocationSettings(
                location = LocationEntity(),
                whatsAppSettings = OnlineOrderOptions(OnlineOrdersStatus.NO_CONTENT, whatsApp),
                teamSettings = TeamSettings(null),
                selfOrderSettings = SelfOrderSettings(false, false),
                muteHelp = muteHelp
            ) else {
                // The team is looked up only for an existing location, keyed by its id.
                val team = teamRepository.fetchByLocation(location.id!!)
                val online =
                    OnlineOrderOptions(getWhatsAppStatus(location), whatsApp)

                LocationSettings(
                    location = location,
                    whatsAppSettings = online,
                    teamSettings = TeamSettings(team),
                    selfOrderSettings = SelfOrderSettings(
                        enable = true,
                        active = isSelfOrder,
                        locationId = location.id!!
                    ),
                    muteHelp = muteHelp
                )

            }
            // Published through the overridable hook rather than by setting the LiveData directly.
            onFetchLocation(result)

        }

    }

    /**
     * Returns 0 for a null location without calling the repository.
     */
    private suspend fun getContainerSize(location: LocationEntity?) =
        location?.let { locationRepository.listContainers(location.uid).size } ?: 0

    /**
     * The branch order matters: the active flag wins first. An inactive WhatsApp with, for
     * example, 3 containers gives DISABLE, and with 0 containers gives NO_CONTENT.
     */
    protected suspend fun getWhatsAppStatus(location: LocationEntity?) =
        (location?.takeOrder ?: TakeOrder()).let { orders ->
            val whats = orders.whatsapp ?: Whatsapp()
            val size = getContainerSize(location)

            when {
                whats.active && whats.open -> OnlineOrdersStatus.ACTIVE_OPEN
                whats.active && !whats.open -> OnlineOrdersStatus.ACTIVE_CLOSE
                !whats.active && size > 0 -> OnlineOrdersStatus.DISABLE
                !whats.active -> OnlineOrdersStatus.NO_CONTENT
                else -> OnlineOrdersStatus.DISABLE
            }

        }

    /**
     * An active client info gives ACTIVE even when WhatsApp is off. Otherwise WhatsApp being off
     * gives NOT_ONLINE_ORDERS.
     */
    private fun getClientInfoStatus(location: LocationEntity?) =
        (location?.takeOrder ?: TakeOrder()).let { orders ->
            val whats = orders.whatsapp ?: Whatsapp()
            val client = orders.clientInfo ?: ClientInfo()

            when {
                client.active -> ClientInfoStatus.ACTIVE
                !whats.active -> ClientInfoStatus.NOT_ONLINE_ORDERS
                else -> ClientInfoStatus.DISABLE
            }

        }


    private fun getFeesStatus(location: LocationEntity?) =
        (location?.takeOrder ?: TakeOrder()).let { orders ->
            val whats = orders.whatsapp ?: Whatsapp()
            val fee = orders.deliveryRates ?: DeliveryRates()

            val latitude = location?.latitude
            val longitude = location?.longitude

            // Checked in order: delivery disabled, then fees active, then WhatsApp off. Only after
            // these do the coordinates decide. A value of 0.0 counts as missing, so latitude 0.0
            // with longitude 5.0 gives NOT_GEOPOINT.
            when {
                orders.disableDelivery == true -> FeesStatus.NOT_DELIVERY_SERVICE
                fee.active -> FeesStatus.ACTIVE
                !whats.active -> FeesStatus.NOT_ONLINE_ORDERS
                latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0 -> FeesStatus.DISABLE
                else -> FeesStatus.NOT_GEOPOINT

            }

        }

    private fun getPaymentStatus(location: LocationEntity?) =
        (location?.takeOrder ?: TakeOrder()).let { orders ->
            val whats = orders.whatsapp ?: Whatsapp()
            // Missing payment options are treated as inactive with an empty set of methods.
            val pay = orders.paymentOptions ?: PaymentOptions(false, emptySet())
            when {
                pay.active -> PayOptionsStatus.ACTIVE
                !whats.active -> PayOptionsStatus.NOT_ONLINE_ORDERS
                else -> PayOptionsStatus.DISABLE
            }

        }

    fun logout() {
        launchWithProgress {
            // The user is read before logout so that its provider can still go into the event.
            val localAppUser = authDataRepository.localAppUser()
            authDataRepository.logout()
            onLogOut.value = LogOutEvent(localAppUser?.provider)
        }
    }

    fun logoutGoogle(googleAuthHelper: GoogleAuthHelper) {
        launchWithProgress {
            googleAuthHelper.signOut()
            // This event carries no provider, unlike the one from logout.
            onLogOut.value = LogOutEvent()
        }
    }

    /**
     * Open and suspending so that subclasses can change how, or whether, the result reaches
     * observers.
     */
    protected open suspend fun onFetchLocation(
        result: LocationSettings
    ) {
        onLocationSettings.value = result
    }

    fun toggleMuteHelp() {
        launchWithProgress {
            val muteHelp = configRepository.isMuteHelp()
            configRepository.setMuteHelp(!muteHelp)
            // Repopulating rebuilds LocationSettings so that its muteHelp matches the newly stored
            // value.
            populate(locationId)
        }
    }

}
