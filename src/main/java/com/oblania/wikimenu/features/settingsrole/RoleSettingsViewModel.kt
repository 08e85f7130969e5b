/*
 * Holds the state of the role settings screen, where POS and kitchen roles can mute new self-order
 * notifications for a location. onCreateView must run first to set locationId, role and the
 * permission flag. onStart then calls fetch, which publishes a ContentStatus built by getContent
 * and replaces it with RequestPostPermissions when the role listens but lacks permission. The
 * toggle and permission callbacks write the mute flag or re-read the permission, then republish
 * fresh content through the same status flow.
 */
package com.oblania.wikimenu.features.settingsrole

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner

import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.NotifyRepository
import com.oblania.wikimenu.repository.TeamRepository
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.permissions.CheckStatusPermissions

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RoleSettingsViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val teamRepository: TeamRepository,
    private val notifyRepository: NotifyRepository,
    private val checkPermissions: CheckStatusPermissions,
) : BaseViewModel() {


    /**
     * Starts as RoleProgress(true) and stays there until the first fetch publishes content.
     */
    private val onRoleSettingsStatus: MutableStateFlow<RoleSettingsStatus> =
        MutableStateFlow(RoleProgress(true))
    val status: StateFlow<RoleSettingsStatus> = onRoleSettingsStatus

    private var appUser: UserApp? = null
    /**
     * Both lateinit values are read by getContent and onNewSelfOrderChange, so calling either
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var locationId: String
    lateinit var role: TeamRole

    private var hasNotifyPermissions = false

    /**
     * Only refreshes the cached permission flag from the system check.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        this.hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        // A missing location or role throws at once, so the screen cannot start without both.
        locationId = initData.locationId ?: throw RuntimeException("The locationId is required")
        role = initData.role ?: throw RuntimeException("The team role is required")
        hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every start, so returning to the screen re-reads the stored mute state and the
        // cached permission.
        fetch()
    }

    private suspend fun getUser(): UserApp? {
        return authDataRepository.localAppUser().also {
            if (it == null){
                onRoleSettingsStatus.value = RoleSettingsErrorStatus(
                    role = role,
                    error = ErrorData(
                        code = ErrorData.NOT_APP_USER,
                        message = "This operation needs a userId, login before"
                    )
                )
            }
        }
    }

    private fun fetch() {
        // ContentStatus is set first, so requestPermissions can then overwrite it with the
        // permission request.
        this.launchTryCatch(
            tryBlock = {
                onRoleSettingsStatus.value = ContentStatus(getContent())
                requestPermissions()
            }, catchBlock = { }
        )
    }

    private fun requestPermissions() {
        // For example, KITCHEN without permission publishes RequestPostPermissions, while KITCHEN
        // with permission or any other role keeps the ContentStatus just set.
        if (isPostNotifyListener() && !hasNotifyPermissions) {
            onRoleSettingsStatus.value = RequestPostPermissions(getContent())
        }
    }

    private fun getContent(): RoleSettingsContent {
        // New self order notifications are active only when not muted and the notification
        // permission is granted
        val selfOrderNotify = !notifyRepository.isMuteNewSelfOrder(locationId) && hasNotifyPermissions

        getLog().debug("isPostNotifyListener(): ${isPostNotifyListener()}")
        getLog().debug("selfOrderNotify: $selfOrderNotify")
        getLog().debug("hasNotifyPermissions: $hasNotifyPermissions")

        return RoleSettingsContent(
            // only the roles that listen for notifications can mute them
            actionSelfOrderNotify = isPostNotifyListener(),
            hasSelfOrderNotify = selfOrderNotify,
        )
    }

    private fun isPostNotifyListener(): Boolean {
        // Any other role gets actionSelfOrderNotify false.
        return role == TeamRole.POS || role == TeamRole.KITCHEN
    }

    /**
     * The argument means "notify", but the repository stores "mute", so true writes mute false.
     * The republished hasSelfOrderNotify stays false while permission is missing.
     */
    fun onNewSelfOrderChange(change: Boolean) {
        notifyRepository.setMuteNewSelfOrderNotify(locationId, !change)
        onRoleSettingsStatus.value = ContentStatus(getContent())
    }

    fun onGrantPostPermission() {
        // Re-checks the permission instead of assuming it was granted, then publishes
        // ContentStatus, which replaces any pending RequestPostPermissions.
        hasNotifyPermissions = checkPermissions.hasNotificationPermissions()
        onRoleSettingsStatus.value = ContentStatus(getContent())
    }

}
