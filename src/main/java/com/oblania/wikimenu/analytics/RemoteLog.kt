/*
 * Reports a caught exception to Firebase Crashlytics, first adding the optional message as a log
 * line.
 */
package com.oblania.wikimenu.analytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class RemoteLog {

    fun logException(e: Exception, message: String? = null) {
        message?.let {
            Firebase.crashlytics.log(it)
        }
        Firebase.crashlytics.recordException(e)
    }

}
