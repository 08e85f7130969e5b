/*
 * View model for the local email and password sign-in, sign-up, forgot-password and reset screens.
 * Each flow has an update method and a submit method. The update method pushes an AuthResult whose
 * button flag says whether the current input passes validation. The submit method re-checks the
 * same rules, runs the repository call inside launchWithProgress and pushes the result to that
 * flow's LiveData. Screens subscribe with a lifecycle owner, and onCreateView must run first
 * because every update and submit reads params.action.
 */
package com.oblania.wikimenu.features.signin

import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.remote.model.request.LoginRequest
import com.oblania.wikimenu.data.remote.model.request.RegisterRequest
import com.oblania.wikimenu.domine.common.checkEmail
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.SyncController
import com.oblania.wikimenu.ui.BaseViewModel
import com.oblania.wikimenu.ui.InitData

import javax.inject.Inject

class AuthLocalModelView @Inject constructor(
    internal val authDataRepository: AuthDataRepository,
    private val syncController: SyncController,
    internal val tracker: TrackerEvents,
) : BaseViewModel() {

    /**
     * Set when onCreateView gets a null savedInstance or when it is not yet set; any update or
     * submit call before that throws because params is uninitialized.
     */
    lateinit var params: InitData
    /**
     * There is one LiveData per flow; only onSignUp is public, and the others are reached only
     * through the observe methods below.
     */
    private val onSignIn = MutableLiveData<AuthResult>()
    val onSignUp = MutableLiveData<AuthResult>()
    private val onForgot = MutableLiveData<AuthResult>()
    private val onReset = MutableLiveData<AuthResult>()

    fun onSignIn(owner: LifecycleOwner, observer: (AuthResult) -> Unit) {
        onSignIn.observe(owner, observer)
    }

    fun onSignUp(owner: LifecycleOwner, observer: (AuthResult) -> Unit) {
        onSignUp.observe(owner, observer)
    }

    fun onForgot(owner: LifecycleOwner, observer: (AuthResult) -> Unit) {
        onForgot.observe(owner, observer)
    }

    fun onReset(owner: LifecycleOwner, observer: (AuthResult) -> Unit) {
        onReset.observe(owner, observer)
    }

    override fun onCreateView(initData: InitData, savedInstance: Bundle?) {
        inProgress.value = false
        // On a restore the previous params are kept, and no fresh initial sign-in result is
        // pushed, unless this ViewModel has no params yet.
        if (savedInstance == null || !this::params.isInitialized) {
            this.params = initData
            checkRoll(params.view)

            // Pushes a first sign-in result, so observers that subscribe later still receive a
            // state, since LiveData hands its latest value to new observers.
            onSignIn.value = AuthResult(
                true,
                action = params.action,
            )
        }
    }

    /**
     * Recomputes only the enable flag: a password of 8 characters with an email that checkEmail
     * accepts gives true, while a 7-character password gives false.
     */
    fun updateSignIn(signIn: UpdateSignIn) {
        onSignIn.value = AuthResult(
            button = checkPassword(signIn.password) && checkEmail(signIn.email),
            action = params.action,
        )
    }

    fun signIn(signIn: UpdateSignIn) {
        // Invalid input is ignored without any result, so a submit made while the button is
        // disabled does nothing.
        if (!checkPassword(signIn.password) || !checkEmail(signIn.email)) return

        // The view is resolved before launchWithProgress, so a null view throws here rather than
        // inside the launched block.
        val currentView = checkRoll(params.view)

        launchWithProgress {
            val user = authDataRepository.localLogin(
                loginRequest = LoginRequest(
                    identifier = signIn.email,
                    password = signIn.password
                ),
                view = currentView
            )
            // The session is synced with the returned user id before observers see the signed-in
            // result.
            syncController.syncSession(user.id)
            onSignIn.value = AuthResult(
                user = user,
                action = params.action,
            )
        }
    }

    fun updateSignUp(data: UpdateSignUp) {
        onSignUp.value = AuthResult(
            button = checkPassword(data.password, data.confirm) && checkEmail(data.email),
            action = params.action,
        )
    }

    fun signUp(data: UpdateSignUp) {
        if (
            !checkPassword(data.password, data.confirm) ||
            !checkEmail(data.email)
        ) return

        val currentView = checkRoll(params.view)
        launchWithProgress {
            val username = data.email.split("@").first()
            val user = authDataRepository.localRegister(
                registerRequest = RegisterRequest(
                    name = username,
                    email = data.email,
                    password = data.password,
                ),
                view = currentView
            )

            // Records a registration labelled "local", and only after localRegister has returned.
            tracker.register("local")
            onSignUp.value = AuthResult(
                user = user,
                action = params.action,
            )
        }
    }

    /**
     * Turns a null view into a RuntimeException, so sign-in and sign-up fail before any repository
     * call is made.
     */
    private fun checkRoll(view: AppView?): AppView =
        view ?: throw RuntimeException("The roll [$view] value is no allow")

    fun updateForgot(email: String) {
        onForgot.value = AuthResult(
            button = checkEmail(email),
            action = params.action,
        )
    }

    fun forgot(email: String) {
        if (!checkEmail(email)) return
        launchWithProgress {
            val sent = authDataRepository.forgot(email)
            onForgot.value = AuthResult(
                forgot = sent,
                action = params.action,
            )
        }
    }

    // For a reset, the email field of UpdateSignUp carries the reset code
    fun updateReset(data: UpdateSignUp) {
        onReset.value = AuthResult(
            button = checkPassword(data.password, data.confirm) && checkCode(data.email),
            action = params.action,
        )
    }

    fun reset(data: UpdateSignUp) {
        // The code must be exactly 128 characters, and the two passwords must be equal and at
        // least 8 characters long.
        if (!checkPassword(data.password, data.confirm) || !checkCode(data.email)) return

        launchWithProgress {
            val reset = authDataRepository.reset(
                code = data.email,
                newPass = data.password
            )
            onReset.value = AuthResult(
                user = reset,
                action = params.action,
            )
        }
    }

    /**
     * Only the length of the code is checked; its content is not validated.
     */
    private fun checkCode(code: String): Boolean = code.length == 128
    private fun checkPassword(password: String, confirm: String): Boolean =
        checkPassword(password) && confirm == password

    /**
     * The length must be more than 7, so 8 characters is the minimum.
     */
    private fun checkPassword(password: String) = password.length > 7

}
