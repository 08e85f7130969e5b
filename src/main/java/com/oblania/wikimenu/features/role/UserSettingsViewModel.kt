/*
 * Drives a team-membership settings screen by loading the signed-in user, choosing which role's
 * memberships to show, and pushing results to observers as TeamEvent values. Work runs inside
 * launchWithProgress. Membership actions first require a stored local user, then call
 * TeamRepository and pass the returned member list to notifyMembers, which filters it by role and
 * emits TeamMembersEvent. appUser, displayRole and listMembers are set by fetch, which onStart
 * triggers, and are read by later actions, so fetch must complete before accept or notifyMembers
 * run.
 */
package com.oblania.wikimenu.features.role

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.UpdateMember
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.features.signin.GoogleAuthHelper
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.NotifyRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions
import javax.inject.Inject

class UserSettingsViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val teamRepository: TeamRepository,
    private val notifyRepository: NotifyRepository,
    private val checkPermissions: CheckStatusPermissions
) : BaseViewModel() {

    private lateinit var appUser: UserApp
    private lateinit var displayRole: DisplayRole
    /**
     * Role-filtered members from the latest repository response; accept reads it for the
     * single-team check.
     */
    private lateinit var listMembers: List<MemberEntity>

    /**
     * Single channel for every screen event: member lists, conflicts and sign-out requests.
     */
    internal val onTeamEvent = MutableLiveData<TeamEvent>()

    fun onTeamEvent(owner: LifecycleOwner, observer: (TeamEvent) -> Unit) {
        onTeamEvent.observe(owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {

    }

    override fun onStart(owner: LifecycleOwner) {
        fetch()
    }

    fun fetch() {
        launchWithProgress {
            appUser = getLocalUser()
            // Must be set before notifyMembers, which filters by displayRole.filterRole.
            displayRole = getDisplayRole(appUser)

            val members = teamRepository.fetchMembersByUser(appUser.id)
            notifyMembers(members)
        }
    }

    /**
     * For example, a MANAGER view shows ADMIN-role memberships and may hold several teams, while
     * KITCHEN and POS are single-team. As an expression, the when must cover every AppView value.
     */
    private fun getDisplayRole(appUser: UserApp): DisplayRole =
        when (appUser.view) {
            AppView.ADMIN -> DisplayRole(multiTeam = true, filterRole = TeamRole.FLEET)
            AppView.MANAGER -> DisplayRole(multiTeam = true, filterRole = TeamRole.ADMIN)
            AppView.COURIER -> DisplayRole(multiTeam = true, filterRole = TeamRole.COURIER)
            AppView.KITCHEN -> DisplayRole(multiTeam = false, filterRole = TeamRole.KITCHEN)
            AppView.POS -> DisplayRole(multiTeam = false, filterRole = TeamRole.POS)
        }

    /**
     * With no stored user, posts LogOutEvent and then throws, so the calling coroutine stops and
     * the screen is told to sign out.
     */
    private suspend fun getLocalUser(): UserApp {
        val user = authDataRepository.localAppUser()
            ?: run {
                onTeamEvent.value = LogOutEvent()
                throw ErrorDataException(
                    ErrorData(
                        code = ErrorData.NOT_APP_USER,
                        message = "This operation needs a userId, login before",
                    )
                )
            }

        return user
    }

    fun logout() {
        launchWithProgress {
            // Read before logout() so that its provider can still go into the event.
            val user = authDataRepository.localAppUser()

            authDataRepository.logout()
            onTeamEvent.value = LogOutEvent(user?.provider)
        }
    }

    fun accept(teamMember: MemberEntity) {
        launchWithProgress {
            // Called for its check: it aborts when no local user is stored.
            getLocalUser()

            // Single-team roles can't accept a new team while one is active or paused
            if (!displayRole.multiTeam) {
                // For example, a KITCHEN user with one PAUSE membership gets AlreadyActiveEvent
                // listing it, and nothing is accepted.
                val active =
                    listMembers.filter { it.status == StatusMember.ACTIVE || it.status == StatusMember.PAUSE }
                if (active.isNotEmpty()) {
                    onTeamEvent.value = AlreadyActiveEvent(active)
                    return@launchWithProgress
                }
            }

            // The repository returns the updated member list, which replaces listMembers and
            // refreshes observers.
            notifyMembers(teamRepository.accept(teamMember.id))
        }
    }

    fun pause(teamMember: MemberEntity) {
        launchWithProgress {
            val user = getLocalUser()
            // pause and active differ only in the status sent.
            val update = UpdateMember(teamMember.id, StatusMember.PAUSE)
            notifyMembers(teamRepository.updateMember(update))
        }
    }

    fun active(teamMember: MemberEntity) {
        launchWithProgress {
            val user = getLocalUser()
            val update = UpdateMember(teamMember.id, StatusMember.ACTIVE)
            notifyMembers(teamRepository.updateMember(update))
        }
    }

    fun remove(member: MemberEntity) {
        launchWithProgress {
            val user = getLocalUser()
            notifyMembers(teamRepository.deleteMember(member.id))
        }
    }

    private fun notifyMembers(members: List<MemberEntity>) {
        // For example, a COURIER view keeps only COURIER-role entries and drops the rest.
        listMembers = members.filter { it.role == displayRole.filterRole }

        onTeamEvent.value = TeamMembersEvent(appUser, displayRole, listMembers)
    }

    fun logoutGoogle(googleAuthHelper: GoogleAuthHelper) {
        launchWithProgress {
            // Emits LogOutEvent without a provider, unlike logout.
            googleAuthHelper.signOut()
            onTeamEvent.value = LogOutEvent()
        }
    }
}
