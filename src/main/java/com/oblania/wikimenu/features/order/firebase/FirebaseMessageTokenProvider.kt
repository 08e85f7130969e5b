/*
 * Fetches the Firebase Cloud Messaging token by blocking on the token task until it completes, so
 * callers must run off the main thread.
 */
package com.oblania.wikimenu.features.order.firebase

import com.oblania.wikimenu.domine.order.MessageTokenProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseMessageTokenProvider : MessageTokenProvider {
    override fun getToken(): String {
        val firebaseToken = FirebaseMessaging.getInstance().token
        Tasks.await(firebaseToken)
        return firebaseToken.getResult(java.lang.Exception::class.java)
    }
}
