/*
 * Hands each message back to the given NotifyManager to post, so foreground and background
 * messages take the same posting path.
 */
package com.oblania.wikimenu.notify

import com.oblania.wikimenu.domine.notify.ObserverMessage
import com.oblania.wikimenu.ui.LogHelper
import com.google.gson.Gson

class NotificationController(val gson: Gson, val log: LogHelper) {
    fun onMessage(manager: NotifyManager, message: NotifyMessage) {
        manager.notify(message)
    }

    fun onForegroundMessage(
        manager: NotifyManager,
        listeners: List<ObserverMessage>,
        message: NotifyMessage
    ) {
        manager.notify(message)
    }
}
