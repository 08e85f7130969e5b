/*
 * Handles Firebase Cloud Messaging callbacks for the app. A data message becomes a system
 * notification only while the app is not in the foreground, and a refreshed token is passed to the
 * auth repository. Dependencies are injected in onCreate, before any callback, so the logger and
 * repository are ready when messages or tokens arrive.
 */
package com.oblania.wikimenu.features.order

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.splash.SplashActivity
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.inject.DaggerAppComponent
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.ui.LogHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var authAppRepository: AuthDataRepository

    @Inject
    lateinit var log: LogHelper

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before any callback;
        // reading them earlier would throw UninitializedPropertyAccessException.
        DaggerAppComponent.builder().application(application).build().inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        log.debug("From: ${remoteMessage.from}")
        log.debug("Message data raw: ${remoteMessage.rawData}")
        // Messages with an empty data map are only logged and never shown.
        if (remoteMessage.data.isNotEmpty()) {

            // Assumes the Application object is a DaggerApp; its foreground flag decides whether
            // to notify.
            val app: DaggerApp = this.applicationContext as DaggerApp
            log.debug("Message data: ${remoteMessage.data}")
            if (!app.foreground) {
                // The body is the data map's toString, so a map holding a=1 shows as {a=1}.
                sendNotification(remoteMessage.data.toString())
            }
        }


    }

    override fun onNewToken(token: String) {
        log.debug("onNewToken token received")
        // The token update runs in GlobalScope, so it is not tied to the service's lifetime, and
        // any failure is not handled here.
        GlobalScope.launch {
            authAppRepository.updateToken(token)
        }

    }

    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the intent fire once, and Android 12 and later require a mutability
        // flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // The same string serves as the channel id here and as the channel name below.
        val chanelId = getString(R.string.chanel_delivery)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, chanelId)
            .setSmallIcon(R.drawable.ic_wm_notify_24)
            .setContentTitle(getString(R.string.label_delivery_request))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not make a new one, so repeating
            // this on every message is harmless.
            val channel = NotificationChannel(
                chanelId,
                getString(R.string.chanel_delivery),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }
}
