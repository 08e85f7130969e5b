/*
 * Runs Google sign-in from an Activity. startSignInWithGoogle checks Play Services and launches
 * the sign-in activity. The Activity then hands the result to notifyAuthResponse, which stores the
 * callbacks and runs request in a coroutine. request reads the account from the result intent,
 * fetches an OAuth token for the email scope, and reports an AuthDataServer or an ErrorData
 * through the stored callbacks on the main dispatcher. The callbacks are shared mutable fields, so
 * a later notifyAuthResponse call replaces the ones a pending request will invoke.
 */
package com.oblania.wikimenu.features.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AuthDataServer
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signs in with Google and gets the user's email and OAuth token.
 */
class GoogleAuthHelper(clientId: String, private val activity: Activity) {
    /**
     * Assigned in init through initClient, so it is set before any public method can run.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Both callbacks are no-ops until notifyAuthResponse replaces them.
     */
    private var onSuccess: (authDataServer: AuthDataServer) -> Unit = { }
    private var onError: (error: ErrorData) -> Unit = { }

    init {
        initClient(clientId)
    }

    private fun initClient(clientId: String) {
        // The same clientId is used for both the ID token and the server auth code, and the email
        // is requested as well.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestServerAuthCode(clientId)
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(activity, gso)
    }

    fun startSignInWithGoogle(): GooglePlayCheck {
        val checkPlayServices = checkPlayServices(activity)

        // The sign-in activity is launched only when Play Services reported success; otherwise the
        // caller gets the check back and can show its dialog.
        if (checkPlayServices.status == GooglePlayStatus.SUCCESS) {
            val signInIntent = googleSignInClient.signInIntent

            // The result arrives in the Activity's onActivityResult under
            // RESULTS_CODE_AUTH2_GOOGLE, the code notifyAuthResponse filters on.
            activity.startActivityForResult(
                signInIntent,
                RESULTS_CODE_AUTH2_GOOGLE
            )
        }

        return checkPlayServices
    }

    /**
     * Signs out of Google, revoking access first.
     */

    suspend fun signOut() =
        withContext(Dispatchers.IO) {
            // Access is revoked before signing out. If revoking throws, signOut is skipped and the
            // exception is only printed.
            try {
                val revoke = googleSignInClient.revokeAccess()
                // Tasks.await blocks the calling thread, which is why this runs on Dispatchers.IO.
                Tasks.await(revoke)
                // getResult rethrows the task's failure so that it reaches the catch block.
                revoke.getResult(Exception::class.java)

                val signOut = googleSignInClient.signOut()
                Tasks.await(signOut)
                signOut.getResult(Exception::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Logged whether or not the calls above succeeded.
            Log.e("Test", "Logout google ok")
        }

    /**
     * Handles the result of the sign-in activity; meant to be called
     * from onActivityResult. Other request codes are ignored.
     */
    fun notifyAuthResponse(
        requestCode: Int,
        data: Intent,
        onSuccess: (authDataServer: AuthDataServer) -> Unit = { },
        onError: (error: ErrorData) -> Unit = { }
    ) {
        if (requestCode != RESULTS_CODE_AUTH2_GOOGLE) {
            return
        }

        // The callbacks are stored only for a matching request code; other codes leave the
        // previous ones in place.
        this.onError = onError;
        this.onSuccess = onSuccess

        // request suspends on IO, and its results come back to the callbacks through notifySuccess
        // or notifyError.
        GlobalScope.launch {
            request(data)
        }
    }

    /**
     * Get the auth data object and Oauth token.
     *
     * If there are some type of error then the error
     * callback will be activated `onError`.
     */

    private suspend fun request(data: Intent) {
        withContext(Dispatchers.IO) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            val signInAccount: GoogleSignInAccount?
            try {
                signInAccount =
                    task.getResult(ApiException::class.java)
            } catch (e: ApiException) {
                // When getError meets status 10, it throws a RuntimeException out of the coroutine
                // instead of calling onError.
                notifyError(
                    getError(
                        e
                    )
                )
                return@withContext
            }


            // check if the sign in account is null
            if (signInAccount == null) {
                notifyError(
                    ErrorData(
                        code = ErrorData.AUTH_GOOGLE_REQUEST_FAIL,

                        message = "GoogleSignInAccount is null"
                    )
                )

                return@withContext
            }

            // check if the account for sign in are null
            if (signInAccount.account == null) {
                notifyError(
                    ErrorData(
                        code = ErrorData.AUTH_GOOGLE_REQUEST_FAIL,

                        message = "GoogleSignInAccount.account are null"
                    )
                )

                return@withContext
            }

            // get the email
            val email = signInAccount.email ?: "No Email"

            // get the oauth2 token
            val token: String = try {
                // When getting the token fails, onError is called and request returns without
                // calling onSuccess.
                GoogleAuthUtil.getToken(
                    activity,
                    signInAccount.account!!,
                    "oauth2:email",
                    Bundle()
                )
            } catch (e: Exception) {
                // Any exception from getToken ends up here, so onSuccess is never called without a
                // token.
                notifyError(
                    ErrorData(
                        throwable = e,
                        code = ErrorData.AUTH_GOOGLE_REQUEST_FAIL,
                        message = "Error getting token:" + e.message
                    )
                )

                return@withContext
            }

            // At this point email is the account email or the "No Email" fallback.
            notifySuccess(AuthDataServer(email, token))
        }
    }

    /**
     * Maps the error status to an ErrorData.
     *
     * Status 10 (developer error) throws instead.
     */
    private fun getError(e: ApiException): ErrorData {
        // Status 7 gives code 2 with the network message. Any other status except 10, for example
        // 8, gives AUTH_GOOGLE_REQUEST_FAIL with the message "Error 8: ," followed by e.message.
        if (e.statusCode == 10) {
            // exception 10
            // configuration exception
            throw java.lang.RuntimeException("Error 10 the application is misconfigured, DEVELOPER_ERROR, please fix it")
        } else if (e.statusCode == 7) {
            return ErrorData(
                throwable = e,
                code = 2,
                message = "Error 7 try to get token, Api said NETWORK_ERROR, problems for connection"
            )
        } else {
            return ErrorData(
                throwable = e,
                code = ErrorData.AUTH_GOOGLE_REQUEST_FAIL,
                message = "Error " + e.statusCode + ": ," + e.message
            )
        }
    }

    private suspend fun notifySuccess(auth: AuthDataServer) {
        // Switches to the main dispatcher so the callback can touch the UI.
        withContext(Dispatchers.Main) {
            onSuccess(auth)
        }
    }


    private suspend fun notifyError(error: ErrorData) {
        withContext(Dispatchers.Main) {
            onError(error)
        }
    }

    private fun checkPlayServices(context: Activity): GooglePlayCheck {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)

        if (resultCode != ConnectionResult.SUCCESS) {
            // Only user-resolvable errors carry an error dialog, built here with request code 0.
            if (apiAvailability.isUserResolvableError(resultCode)) {
                return GooglePlayCheck(
                    connectionStatus = resultCode,
                    dialog = apiAvailability.getErrorDialog(context, resultCode, 0)
                )
            }

            // A non-resolvable error returns the status without a dialog.
            return GooglePlayCheck(connectionStatus = resultCode)
        }

        return GooglePlayCheck()
    }

    companion object {
        /**
         * The same request code is used to launch sign-in and to recognise its result.
         */
        const val RESULTS_CODE_AUTH2_GOOGLE = 21299
    }
}
