// Part of the Google Sign-In stand-in (see auth/api/signin): the token for a signed-in account is
// the one the local backend replacement accepts at /auth/google/callback.
package com.google.android.gms.auth

import android.accounts.Account
import android.content.Context
import android.os.Bundle

object GoogleAuthUtil {
    @JvmStatic
    fun getToken(context: Context, account: Account, scope: String, extras: Bundle): String = "local-google:" + account.name
}
