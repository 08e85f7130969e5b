/*
 * Drives a sign-in screen through a single LiveData of AuthEvents. onCreateView settles the
 * starting role and action, and onResume then emits either a role-selection prompt or the UI for
 * the known role. roleSelected, signInWithGoogle and authLocal emit the later events. onCreateView
 * must run first, because action is lateinit.
 */
package com.oblania.wikimenu.features.signin

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.oblania.wikimenu.domine.error.ErrorDataException
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.domine.user.AuthDataServer
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.SyncController
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthProviderViewModel @Inject constructor(
    private val authDataRepository: AuthDataRepository,
    private val syncController: SyncController,
    private val tracker: TrackerEvents,
    private val preferences: AppPreferencesDataSource
) : BaseViewModel() {
    private val onAuthEvents = MutableLiveData<AuthEvents>()
    /**
     * Set only in onCreateView; any earlier read throws.
     */
    private lateinit var action: Action
    private var role: AppView? = null
    private var showSelect = false

    init {
        inProgress.value = false
    }

    fun onAuthEvents(owner: LifecycleOwner, observer: (AuthEvents) -> Unit) {
        onAuthEvents.observe(owner, Observer(observer))
    }

    override fun onCreateView(
        initData: InitData, savedInstanceState: Bundle?
    ) {
        role = initData.view
        // The stored admin preference applies only when the init data carries no role.
        if (role == null && preferences.isStartAsAdmin()) role = AppView.ADMIN
        action = initData.action
        // Fixed at creation and never reset, so it still reads true after roleSelected.
        showSelect = role == null
    }

    override fun onResume(owner: LifecycleOwner) {
        launchWithProgress {
            // After roleSelected, role is non-null, so this emits AuthUiActions with selectAction
            // still true.
            if (role == null && showSelect)
                onAuthEvents.value = AuthSelectRole(
                    selectAction = showSelect,
                    launch = true
                )
            else onAuthEvents.value = AuthUiActions(
                view = role!!,
                action = action,
                selectAction = showSelect
            )
        }
    }

    fun signInWithGoogle(authDataServer: AuthDataServer) {
        viewModelScope.launch {
            try {
                // With no role yet, it returns before showing progress or emitting anything.
                val auth = role ?: return@launch
                inProgress.value = true
                val app = authDataRepository.signInGoogle(
                    accessToken = authDataServer.accessToken,
                    view = auth
                )
                // Sync uses the id returned by sign-in, before tracking and the result event.
                syncController.syncSession(app.id)
                tracker.register("google")
                onAuthEvents.value = AuthResults(
                    userApp = app,
                    action = action
                )
            } catch (e: ErrorDataException) {
                // Only ErrorDataException is caught; on success, progress is not cleared here.
                onError.value = e.error
                inProgress.value = false
            }
        }
    }

    fun authLocal() {
        // Requires a role, either from creation or from roleSelected, or the call throws.
        onAuthEvents.value = AuthLocalEvent(role!!, action)
    }

    fun roleSelected(view: AppView) {
        role = view
        onAuthEvents.value = AuthUiActions(
            view = role!!,
            action = action,
            selectAction = showSelect
        )
    }
}
