// A plain stand-in for the Firebase Cloud Messaging members the app calls, for local runs and
// tests: the served package needs an initialized FirebaseApp and Google's servers for the token.
// The token is made for this process; a push is delivered by handing a RemoteMessage to the app's
// own FirebaseMessagingService.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * New for every process, unlike a real token that persists across launches.
     */
    private val localToken = "local-fcm:" + UUID.randomUUID()

    val token: Task<String> get() = Tasks.forResult(localToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance() = shared
    }
}

class RemoteMessage(val data: Map<String, String>, val from: String? = null) {
    val rawData: ByteArray? get() = null
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    open fun onNewToken(token: String) {}
    override fun onBind(intent: Intent?): IBinder? = null
}
