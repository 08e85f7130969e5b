/*
 * Runs a screen that redeems an invite code for a role in a store's team. onCreateView stores the
 * location id, role and code, and onStart then runs fetch. fetch checks that the signed-in user is
 * an admin and finds a store whose WhatsApp setting is active. Each outcome is posted as a single
 * event to a LiveData that the view watches through onInviteWhatsAppEvent. When the user has
 * several stores, selectStore sets the chosen id and runs fetch again. invite then loads that
 * store's team, sends the invite and reports the success or error code to tracking.
 */
package com.oblania.wikimenu.features.location.team

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.map.toListLocationsInfo
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toTeamRole
import javax.inject.Inject

class InviteWhatsAppViewModel @Inject constructor(
        private val teamRepository: TeamRepository,
        private val authRepository: AuthDataRepository,
        private val locationRepository: LocationRepository,
        private val trackerEvents: TrackerEvents,
        private val configRepository: ConfigRepository
) : BaseViewModel() {

    private val onInviteWhatsAppEvent = MutableLiveData<InviteWhatsAppEvents>()
    /**
     * Assigned only inside fetch, so reading it before fetch has chosen a store throws.
     */
    private lateinit var location: LocationEntity
    private var locationId: String? = null
    private lateinit var inviteRole: TeamRole
    private lateinit var inviteCode: String
    /**
     * Set only by selectStore, and it makes a successful invite switch the current location to the
     * chosen store.
     */
    private var isChangeStore = false

    fun onInviteWhatsAppEvent(owner: LifecycleOwner, observer: (InviteWhatsAppEvents) -> Unit) {
        observe(onInviteWhatsAppEvent, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        super.onCreateView(initData, savedInstance)
        inProgress.value = false
        locationId = initData.locationId
        // Role and code are required, and a missing one throws before the screen can load
        // anything.
        inviteRole = initData.role ?: throw RuntimeException("A role is required")
        inviteCode = initData.code ?: throw RuntimeException("A code is required")
        log.debug("locationId $locationId")
        log.debug("code $inviteCode")
    }

    override fun onStart(owner: LifecycleOwner) {
        launchWithProgress { fetch() }
    }

    suspend fun fetch() {
        val app = notifyLocalAppUser(authRepository) ?: return
        val userRole = app.toAppView().toTeamRole()
        // Any role other than ADMIN gets IsNotAdmin, and no store lookup happens.
        if (userRole !== TeamRole.ADMIN) {
            onInviteWhatsAppEvent.value = IsNotAdmin(app)
            return
        }
        // With no preset id, the user's stores decide the outcome: none gives IsNotOnline, and
        // exactly one is adopted as location and locationId. Two or more give SelectStore, and the
        // flow waits for selectStore.
        if (locationId.isNullOrEmpty()) {
            val locations = locationRepository.fetchAll(app.id)
            if (locations.isEmpty()) {
                onInviteWhatsAppEvent.value = IsNotOnline(app)
                return
            }
            if (locations.size == 1) {
                location = locations[0]
                locationId = location.id
                if (!isOnlineOrdersOk(location)) {
                    onInviteWhatsAppEvent.value = IsNotOnline(app)
                    return
                }
                onInviteWhatsAppEvent.value = FormOkEvent(location)
            } else {
                onInviteWhatsAppEvent.value = SelectStore(locations.toListLocationsInfo())
            }
            return
        }
        // The non-null assertion holds because the null or empty case returned above.
        location = locationRepository.findById(locationId!!)
        if (!isOnlineOrdersOk(location)) {
            onInviteWhatsAppEvent.value = IsNotOnline(app)
            return
        }
        onInviteWhatsAppEvent.value = FormOkEvent(location)
    }

    fun invite() {
        // invite does nothing until a store id exists, either preset or picked.
        locationId?.let { locationId ->
            launchWithProgress {
                val teamEntity = teamRepository.fetchByLocation(locationId)
                log.debug("team ${teamEntity.id}")
                log.debug("code $inviteCode")
                try {
                    val result = teamRepository.inviteToken(InviteMember(
                            teamId = teamEntity.id,
                            user = inviteCode,
                            role = inviteRole
                    ))
                    log.debug("resultOK $result")
                    if (isChangeStore) {
                        // The store switch happens only after inviteToken returns, so a failed
                        // invite leaves the current location unchanged.
                        locationRepository.setCurrentLocation(this@InviteWhatsAppViewModel.locationId!!)
                    }
                    onInviteWhatsAppEvent.value = InvitedEvent(result)
                    // The label is built from the role name, so the ADMIN role sends
                    // "by_token_ADMIN".
                    trackerEvents.inviteMember("by_token_${inviteRole.name}")
                } catch (e: ErrorService) {
                    // The error code is recorded and the exception is then rethrown, so it still
                    // reaches the surrounding coroutine.
                    trackerEvents.inviteMember("by_token_error_${e.error.code}")
                    throw e
                }
            }
        }
    }

    private fun isOnlineOrdersOk(location: LocationEntity): Boolean {
        // A store counts as usable for this flow only when its WhatsApp setting reports active.
        val whatsApp = location.safeWhatsApp()
        return whatsApp.active
    }

    fun selectStore(store: LocationInfo) {
        locationId = store.id
        launchWithProgress {
            // The flag is set before fetch runs again, so the later invite call knows the store
            // was picked by hand.
            isChangeStore = true
            fetch()
        }
    }

}
