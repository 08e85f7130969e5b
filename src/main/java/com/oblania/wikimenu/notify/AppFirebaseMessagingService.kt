/*
 * Receives Firebase push messages and shows them as system notifications. onCreate injects the
 * fields before super.onCreate, so they are set before any message callback. Each data payload is
 * parsed into a NotifyMessage and dropped if new-order alerts are muted for its location.
 * Otherwise it goes to NotificationController, which calls back into notify here to create the
 * channel and post the notification. New tokens go to the auth repository in the background.
 */
package com.oblania.wikimenu.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.oblania.wikimenu.domine.notify.ObservableMessages
import com.oblania.wikimenu.domine.notify.TypeMessage
import com.oblania.wikimenu.features.order.PrinterUseCase
import com.oblania.wikimenu.inject.DaggerApp
import com.oblania.wikimenu.inject.DaggerAppComponent
import com.oblania.wikimenu.repository.AuthDataRepository
import com.oblania.wikimenu.repository.NotifyRepository
import com.oblania.wikimenu.ui.LogHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppFirebaseMessagingService : FirebaseMessagingService(), NotifyManager {
    val log: LogHelper = LogHelper(javaClass.simpleName, "WikiMenuDebug")

    @Inject
    lateinit var authAppRepository: AuthDataRepository

    @Inject
    lateinit var observableMessages: ObservableMessages

    @Inject
    lateinit var printUseCase: PrinterUseCase

    @Inject
    lateinit var notifyRepository: NotifyRepository

    @Inject
    lateinit var notificationController: NotificationController


    override fun onCreate() {
        // Each service creation builds a new component, and reading a lateinit field before this
        // line throws.
        DaggerAppComponent
            .builder()
            .application(application)
            .build()
            .inject(this)

        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        log.debug("From: ${remoteMessage.from}")
        log.debug("remoteMessage.data: ${remoteMessage.data}")

        if (remoteMessage.data.isNotEmpty()) {
            val app = applicationContext as DaggerApp
            log.info("app.foreground: ${app.foreground}")

            // A null parse result is logged and ends handling, so nothing is shown.
            val message = parseMap(remoteMessage.data) ?: run {
                log.error("Error parsing remoteMessage.data")
                return
            }

            // Only the two new-order types honour the mute setting, and a missing locationId is
            // checked as an empty string.
            if (message.typeMessage == TypeMessage.NEW_ORDER || TypeMessage.NEW_SELF_ORDER == message.typeMessage) {
                if (notifyRepository.isMuteNewSelfOrder(message.locationId ?: ""))
                    return
            }

            if (app.foreground) {
                // Only observers registered for this message type are passed on.
                val listener = observableMessages.list.filter { it.type == message.typeMessage }

                notificationController.onForegroundMessage(this, listener, message)
            } else {
                notificationController.onMessage(this, message)
            }
        }
    }

    override fun onNewToken(token: String) {
        // GlobalScope lets the update outlive this callback, and a failure is only logged.
        GlobalScope.launch {
            try {
                log.debug("onNewToken token: updateToken")
                authAppRepository.updateToken(token)
            } catch (e: Exception) {
                log.error("update token fail")
            }
        }
    }

    override fun notify(message: NotifyMessage) {
        checkChannel(message.channel)

        val notification = message.toNotification(this)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reusing an id replaces the earlier notification, so messages with the same toId collapse
        // into one.
        manager.notify(message.toId(), notification)
    }

    private fun checkChannel(typeChannel: TypeChannel) {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The enum name is both the channel id here and the id NotifyMessage passes to its
        // builder, so the two must match.
        if (manager.getNotificationChannel(typeChannel.name) == null) {
            // Lights and vibration only apply when set before the channel is registered
            val channel = NotificationChannel(
                typeChannel.name,
                getString(typeChannel.toLabel()),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableLights(true)
                enableVibration(true)
            }

            manager.createNotificationChannel(channel)
        }
    }
}
