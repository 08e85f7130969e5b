/*
 * Runs the screen for inviting a team member. onCreateView reads the location id and role from
 * InitData. onStart loads the location and config, then publishes the chosen role. invite checks
 * the typed name as an email or a user id before sending the invite. Every result, including the
 * expected server rejections, reaches the UI as an InviteEventsSettings value on one LiveData,
 * which is observed through onInviteEventsSettings. onCreateView must run before onStart or
 * invite, because both read its lateinit fields.
 */
package com.oblania.wikimenu.features.location.team

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.common.checkEmail
import com.oblania.wikimenu.domine.common.isUserId
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.repository.ConfigRepository
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class InviteMemberViewModel @Inject constructor(
    private val teamRepository: TeamRepository,
    private val locationRepository: LocationRepository,
    private val trackerEvents: TrackerEvents,
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var locationId: String
    private lateinit var role: TeamRole
    /**
     * Stays null until the load in onStart has finished.
     */
    private var location: LocationEntity? = null

    private val onTeamEventsSettings = MutableLiveData<InviteEventsSettings>()
    fun onInviteEventsSettings(
        owner: LifecycleOwner,
        observer: (InviteEventsSettings) -> Unit
    ) {
        observe(onTeamEventsSettings, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        super.onCreateView(initData, savedInstance)
        inProgress.value = false

        // A missing id or role fails fast with a RuntimeException, so later calls can rely on both
        // fields being set.
        locationId = initData.locationId ?: throw RuntimeException("A locationId is required")
        role = initData.role ?: throw RuntimeException("A role is required")
    }

    override fun onStart(owner: LifecycleOwner) {
        launchWithProgress {
            location = locationRepository.findById(locationId)
            val config = configRepository.getConfig()
            onConfigEntity.value = config
            // Posted after the location and config loads in the same block, so the UI only gets
            // the role once both have returned.
            onTeamEventsSettings.value = SelectedTeamRole(role)
        }
    }


    fun invite(username: String) {
        // Email wins: input that passes checkEmail becomes email and leaves userId null, so
        // InviteMember carries at most one of the two.
        val email = username.takeIf { it.isNotEmpty() && it.checkEmail() }
        // Only treated as a user id when it is not an email
        val userId: String? = username.takeIf { email == null && it.isNotEmpty() && it.isUserId() }
        // Empty input, or input matching neither format, is reported as InvalidUserName without
        // any network call.
        if (email.isNullOrEmpty() && userId.isNullOrEmpty()) {
            onTeamEventsSettings.value = InvalidUserName(username)
            return
        }

        launchWithProgress {
            // Fetch the team by locationId
            val team = teamRepository.fetchByLocation(locationId)

            // The team fetch sits outside this try, so an ErrorService it raises is not turned
            // into a UI event here.
            try {
                // Invite the member by email or user id
                val inviteMember =
                    teamRepository.invite(InviteMember(team.id, userId, email, role))
                onTeamEventsSettings.value = IsInvited(inviteMember)
                trackerEvents.inviteMember(role.name)
            } catch (exception: ErrorService) {
                // Tracked with the error code before mapping, so codes that are rethrown below are
                // still recorded.
                trackerEvents.inviteMember("error_${exception.error.code}")
                // Only these four codes become UI events; any other code is rethrown out of the
                // launched block.
                when (exception.error.code) {
                    ErrorData.BAD_REQUEST_ID_USER_NOT_FOUND -> onTeamEventsSettings.value =
                        InvalidUserId(username)
                    ErrorData.BAD_REQUEST_EMAIL_USER_NOT_FOUND -> onTeamEventsSettings.value =
                        InvalidUserEmail(username)
                    ErrorData.BAD_REQUEST_USER_EXISTS -> onTeamEventsSettings.value =
                        UserExists(username)
                    ErrorData.BAD_REQUEST_IS_NOT_FLEET -> onTeamEventsSettings.value =
                        InvalidFleet(username)
                    else -> throw exception
                }
            }
        }
    }


}
