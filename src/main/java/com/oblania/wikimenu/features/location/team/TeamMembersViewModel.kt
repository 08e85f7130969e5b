/*
 * Loads a location and its team for a team-members screen and publishes both the loaded data and
 * the outcomes of role selection through one LiveData stream. onCreateView must run first to set
 * locationId, which onResume and removeMember depend on. Each fetch reuses the cached location but
 * always reloads the team. selectRole reads the cached location and team, so it does nothing until
 * a fetch has finished.
 */
package com.oblania.wikimenu.features.location.team

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.safeWhatsApp
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.TeamEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.repository.LocationRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject

class TeamMembersViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    private val teamRepository: TeamRepository,
    private val trackerEvents: TrackerEvents
) : BaseViewModel() {

    private lateinit var locationId: String
    private var location: LocationEntity? = null
    private var team: TeamEntity? = null

    private val onTeamEventsSettings = MutableLiveData<TeamEventsSettings>()


    fun onTeamEventsSettings(owner: LifecycleOwner, observer: (TeamEventsSettings) -> Unit) {
        observe(onTeamEventsSettings, owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        super.onCreateView(initData, savedInstance)
        // Throws if the init data carries no location id.
        locationId = initData.locationId!!
    }

    override fun onResume() = launchWithProgress { fetchTeam(locationId) }

    private suspend fun fetchTeam(locationId: String) {
        // The location is looked up only once. findById is tried before fetch, and both are
        // skipped after the first success.
        location = location ?: locationRepository.findById(locationId) ?: locationRepository.fetch(locationId)
        team = teamRepository.fetchByLocation(locationId)
        // The !! operators throw if either repository call yielded null.
        onTeamEventsSettings.value = TeamEvent(location!!, team!!)
    }

    fun removeMember(member: MemberInfoEntity) = launchWithProgress {
        teamRepository.deleteMember(member.id)
        // Reloads the team so observers get a TeamEvent without the deleted member.
        fetchTeam(locationId)
    }

    fun selectRole(newRole: TeamRole) {
        // Returns silently when the location, its safeWhatsApp result or that result's active flag
        // is null. The flag only gates the courier role.
        val enabled = location?.let { it.safeWhatsApp() }?.active ?: return
        val locationId = location?.id ?: return
        val teamId = team?.id ?: return
        trackerEvents.inviteMember("select_${newRole.name}")
        // Branch order matters. A COURIER with enabled true launches creation, while with enabled
        // false it falls to the next branch and emits RoleRequiresOnline. Any role not matched
        // here is tracked as "select_" but emits nothing.
        when {
            newRole == TeamRole.POS -> {
                onTeamEventsSettings.value = LaunchCreateRole(locationId, teamId, newRole)
            }

            newRole == TeamRole.COURIER && enabled -> {
                onTeamEventsSettings.value = LaunchCreateRole(locationId, teamId, newRole)
            }

            newRole == TeamRole.COURIER -> {
                onTeamEventsSettings.value = RoleRequiresOnline(newRole)
                trackerEvents.inviteMember("requires_online")
            }

            newRole == TeamRole.KITCHEN || newRole == TeamRole.FLEET -> {
                onTeamEventsSettings.value = InvalidRole(newRole)
                trackerEvents.inviteMember("disable_${newRole.name}")
            }
        }
    }
}
