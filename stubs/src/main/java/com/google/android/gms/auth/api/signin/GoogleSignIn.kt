// A plain stand-in for the Google Sign-In classes the app calls, for local runs and tests: Google's
// sign-in service can't be reached here. The sign-in intent is the platform's account chooser for
// Google accounts on this device; the account it returns becomes the signed-in account.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        /**
         * This is ignored here, so the account gets no ID token. In Play services this makes
         * sign-in return one.
         */
        fun requestIdToken(serverClientId: String) = this
        fun requestServerAuthCode(serverClientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInAccount internal constructor(val email: String) {
    val account: Account? get() = Account(email, GOOGLE_TYPE)
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent
        get() = AccountManager.newChooseAccountIntent(null, null, arrayOf(GOOGLE_TYPE), null, null, null, null)

    fun signOut(): Task<Void> = Tasks.forResult<Void>(null)
    fun revokeAccess(): Task<Void> = Tasks.forResult<Void>(null)
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let { Tasks.forResult(GoogleSignInAccount(it)) }
            ?: Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
}

private const val GOOGLE_TYPE = "com.google"
