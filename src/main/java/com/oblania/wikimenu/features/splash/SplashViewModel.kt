/*
 * Decides which screen the app opens at launch and publishes each decision as a SplashFlowData
 * through a LiveData that the view observes via onAppFlow. The view stores any incoming intent
 * payload with onDataIntent, then calls fetch or refreshToken. refreshToken renews the session and
 * runs fetch on success, or on an ErrorDataException logs out and routes to a sign-in flow chosen
 * by provider. fetch reloads config, handles deep-link intents first, then routes by the stored
 * user's view, falling back to solveAsAdmin. The fields dataIntent and lastIntent carry an intent
 * across calls and are cleared once consumed, so it is acted on once.
 */
package com.oblania.wikimenu.features.splash

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.IntentHelper
import com.oblania.wikimenu.domine.IntentID
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.locale.LocationProvider
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.ContainerRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.repository.fetchByUser
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toTeamRole
import kotlinx.coroutines.launch
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val locationRepository: LocationRepository,
    private val containerRepository: ContainerRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource,
    private val  configRepository: ConfigRepository,
    private val locationProvider: LocationProvider,
    private val teamRepository: TeamRepository,
    private val intentHelper: IntentHelper
) : BaseViewModel() {

    /**
     * Every routing result goes through this one LiveData; each assignment of value reaches active
     * observers.
     */
    private var splashFlow = MutableLiveData<SplashFlowData>()
    /**
     * Raw intent payload set by onDataIntent; branches that act on it set it to null so a later
     * fetch does not repeat it.
     */
    private var dataIntent: String? = null
    /**
     * Remembers a consumed WhatsApp invite or ticket so a later solveAsAdmin pass can open team
     * members or the kanban; reset to null there once used.
     */
    private var lastIntent: IntentID? = null
    private var selectedStore: String? = null
    /**
     * MIME type passed with the payload, read only to detect a JSON file import.
     */
    private var mimiType: String? = null
    /**
     * Keeps the invitation-member flow to one emission per ViewModel instance, even if matching
     * invitations remain on later fetch calls.
     */
    private var invitationNotified: Boolean = false

    /**
     * The observer is tied to the owner's lifecycle, so it receives values only while the owner is
     * active.
     */
    fun onAppFlow(owner: LifecycleOwner, a: (SplashFlowData) -> Unit) {
        splashFlow.observe(owner, Observer(a))
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        this.inProgress.value = true
    }

    /**
     * Call before fetch, which reads both fields; omitting type leaves mimiType null.
     */
    fun onDataIntent(data: String, type: String? = null) {
        this.mimiType = type
        this.dataIntent = data
    }


    fun fetch() {
        launchTry {
            inProgress.value = true

            // If this throws, nothing below runs and this call emits no flow.
            configRepository.getConfig(true)


            // Checked before the user lookup, so a WhatsApp invite wins over every other route; a
            // missing request code becomes an empty string, and lastIntent lets a later
            // solveAsAdmin pass open the team members screen.
            if (intentHelper.hasRequestWhatsapp(dataIntent)) {
                val whatsAppRequestCode = intentHelper.getWhatsAppRequestCode(dataIntent) ?: ""
                log.debug("dataIntent $dataIntent")
                log.debug("requestCode $whatsAppRequestCode")
                lastIntent = IntentID.INVITE_WHATSAPP
                dataIntent = null
                splashFlow.value = SplashFlowData(
                    flow = SplashFlow.INVITE_WHATSAPP,
                    data = whatsAppRequestCode,
                    role = TeamRole.POS
                )
                return@launchTry
            }
            // A wall link also returns early, and it clears lastIntent, so a pending ticket or
            // WhatsApp follow-up is dropped.
            if (intentHelper.hasWall(dataIntent)) {

                log.debug("dataIntent $dataIntent")
                lastIntent = null
                dataIntent = null
                splashFlow.value = SplashFlowData(flow = SplashFlow.WALL_SUBSCRIPTIONS)
                return@launchTry
            }

            val localUser = authDataRepository.localAppUser()
            // True for a null user or an empty id; either way the current location is reset to an
            // empty string.
            if (localUser?.id.isNullOrEmpty()) {
                locationRepository.setCurrentLocation("")
                log.debug("No user")
            } else {
                // The id is non-null here because isNullOrEmpty was false. The first fetched
                // location becomes current only when none is set, e.g. fetched [A, B] with no
                // current location selects A.
                val locationsList = locationRepository.fetchAll(localUser?.id!!)
                if (locationRepository.getCurrentLocation() == null && locationsList.isNotEmpty()) {
                    locationRepository.setCurrentLocation(locationsList[0].id!!)
                }
                doMigrationsLocations(locationsList)


            }
            log.debug("fetching $dataIntent")
            // Both values are computed before the branch chain, so invitations are queried for any
            // non-null user even when the ticket branch wins.
            val hasInvitationIntent = intentHelper.hasNotifyInvitationIntent(dataIntent)
            val isMember = if (localUser != null) isInvitationMember(localUser) else false
            // Branch order is the priority: ticket, then invitation, then the view-based COURIER,
            // KITCHEN, POS and MANAGER routes; a null user or any other view falls through to
            // solveAsAdmin.
            val flowData = if (intentHelper.hasTicket(dataIntent)) {
                val orderIntent = intentHelper.getOrderIntent(dataIntent) ?: ""
                lastIntent = IntentID.TICKET
                dataIntent = null
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_DETAILS_ORDER,
                    data = orderIntent
                )
            } else if (localUser != null && !invitationNotified && (hasInvitationIntent || isMember)) {
                // Setting invitationNotified makes a second fetch skip this branch and route by
                // view instead.
                dataIntent = null
                invitationNotified=true
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_INVITATION_MEMBER
                )
            } else if (localUser != null && localUser.toAppView() == AppView.COURIER) {
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_COURIER
                )
            } else if (localUser != null && localUser.toAppView() == AppView.KITCHEN) {
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_KITCHEN
                )
            } else if (localUser != null && localUser.toAppView() == AppView.POS) {
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_POS
                )
            }else if (localUser != null && localUser.toAppView() == AppView.MANAGER) {
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_MANAGER
                )
            }
            else {
                solveAsAdmin(localUser)
            }
            // Apart from the early returns above, each fetch emits exactly one value here.
            splashFlow.value = flowData
        }
    }

    /**
     * The user's id is passed as the location id, with a role derived from the user's view; the
     * result is true when any stored invitation matches.
     */
    private suspend fun isInvitationMember(loc: UserApp): Boolean {
        val locationId = loc.id
        val role = loc.view.toTeamRole()

        val localInvitationsMembers = teamRepository.fetchInvitationsByRole(locationId, role)
        if (localInvitationsMembers.isNotEmpty()) {
            return true
        }
        return false
    }


    /**
     * Priority: JSON import side effect, ticket follow-up, WhatsApp follow-up, store settings
     * link, then first-run and content checks.
     */
    private suspend fun solveAsAdmin(localUser: UserApp?): SplashFlowData {

        val c = localUser
        val isFirst = appPreferencesDataSource.isFirst()
        val list = locationRepository.listLocations()
        val contents = containerRepository.list()
        val currentLocation = locationRepository.getCurrentLocation()
        log.debug("locationsList: ${list.map { it.name }}")
        doMenuMigrations(contents)
        // The import runs in its own coroutine and is not awaited; the payload is passed as an
        // argument before dataIntent is cleared, so the import still receives it.
        if (intentHelper.hasJsonFileIntent(dataIntent, mimiType)) {
            importJsonFile(currentLocation?.id, dataIntent!!)
            dataIntent = null
        }
        log.debug("solveAsAdmin lastIntent: ${lastIntent}")
        log.debug("solveAsAdmin currentLocationId: ${currentLocation?.id}")
        // Needs a current location id, e.g. lastIntent TICKET with current location "L1" yields
        // ADMIN_KANBAN with data "L1"; without a location, lastIntent stays set and routing
        // continues below.
        if (lastIntent == IntentID.TICKET && !currentLocation?.id.isNullOrEmpty()) {
            lastIntent = null
            return SplashFlowData(
                flow = SplashFlow.ADMIN_KANBAN,
                data = currentLocation?.id!!
            )
        }
        if (lastIntent == IntentID.INVITE_WHATSAPP && !currentLocation?.id.isNullOrEmpty()) {
            lastIntent = null
            return SplashFlowData(
                flow = SplashFlow.TEAM_MEMBERS,
                data = currentLocation?.id!!
            )
        }
        // A settings link takes precedence over the welcome and content checks below.
        return if (intentHelper.hasSettingsStore(dataIntent)) {
            val flowData = getFlowDataSettings()
            dataIntent = null
            flowData
        } else if (isFirst && c == null) {
            SplashFlowData(
                flow = SplashFlow.LAUNCH_WELCOME
            )
        } else if (c == null && list.isEmpty() && contents.isEmpty()) {
            SplashFlowData(
                flow = SplashFlow.LAUNCH_HOME_CONTENTS
            )
        } else if (c == null && list.isEmpty() && (contents.size == 1)) {
            SplashFlowData(
                flow = SplashFlow.LAUNCH_HOME_CONTENTS
            )
        } else if (c != null) {
            // A signed-in user clears the first-run flag. Containers are fetched only when the
            // user has locations, so a user with no locations always gets LAUNCH_HOME_BUILD.
            appPreferencesDataSource.setFirst(false)
            val locationsList = locationRepository.fetchAll(c.id)
            val contentsList =
                if (locationsList.isEmpty()) emptyList() else containerRepository.fetchByUser(c.id)
            if (locationsList.isEmpty() && contentsList.isEmpty()) {
                SplashFlowData(
                    flow = SplashFlow.LAUNCH_HOME_BUILD
                )
            } else {
                SplashFlowData(flow = SplashFlow.LAUNCH_HOME_CONTENTS)
            }
        } else {
            SplashFlowData(flow = SplashFlow.LAUNCH_HOME_CONTENTS)
        }
    }

    /**
     * Migrates only locations whose selfOrder is null or at version 0. Each failure is caught per
     * location, so the remaining locations and the launch still proceed.
     */
    private suspend fun doMigrationsLocations(list: List<LocationEntity>) {
        list.forEach {
            val selfOrder = it.selfOrder
            if ((selfOrder?.version ?: 0) == 0) {
                try {
                    locationRepository.migrateSelfOrderToVersion1(it.id!!)
                    log.debug("migrateSelfOrderToVersion1")
                }catch (e: Exception){}
            }
        }
    }

    /**
     * With no current location this falls back to home contents instead of the store settings
     * screen.
     */
    private suspend fun getFlowDataSettings(): SplashFlowData {
        val currentLocation = locationRepository.getCurrentLocation()
        return if (currentLocation == null) {
            SplashFlowData(flow = SplashFlow.LAUNCH_HOME_CONTENTS)
        } else {
            SplashFlowData(
                flow = SplashFlow.LAUNCH_SETTINGS_STORE,
                id = currentLocation.id!!
            )
        }
    }


    private fun doMenuMigrations(contents: List<ContainerEntity>) {

    }

    /**
     * Uses viewModelScope.launch rather than launchTry, so only ErrorDataException is handled
     * here; other exceptions propagate.
     */
    fun refreshToken() {

        viewModelScope.launch {
            inProgress.value = true
            try {
                authDataRepository.refreshToken()
            } catch (e: ErrorDataException) {
                // The provider is read before logout. A null provider and an unrecognised provider
                // both lead to the generic sign-in screen.
                val provider = authDataRepository.getProvider()
                authDataRepository.logout()

                when (provider) {
                    null -> {

                        splashFlow.value = SplashFlowData(
                            flow = SplashFlow.LAUNCH_SIGN_IN
                        )
                    }
                    "local" -> {
                        splashFlow.value = SplashFlowData(
                            flow = SplashFlow.LAUNCH_SIGN_IN_LOCAL
                        )
                    }
                    "google" -> {
                        splashFlow.value = SplashFlowData(
                            flow = SplashFlow.LAUNCH_SIGN_IN_GOOGLE
                        )
                    }
                    else -> {

                        splashFlow.value = SplashFlowData(
                            flow = SplashFlow.LAUNCH_SIGN_IN
                        )
                    }
                }
                return@launch
            }


            // Runs only after a successful refresh; fetch starts its own coroutine.
            fetch()
        }

    }


    /**
     * The payload is parsed as a URI and imported into the given location, which may be null, and
     * the resulting container is inserted with its content.
     */
    private fun importJsonFile(locationId: String?, jsonContent: String) {

        launchTry {

            val uri = Uri.parse(jsonContent)
            val containerFromJson = containerRepository.importFromFile(locationId, uri)
            containerRepository.insertWithContent(containerFromJson)

        }
    }


}
