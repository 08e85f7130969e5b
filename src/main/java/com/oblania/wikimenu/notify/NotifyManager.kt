/*
 * Posting callback that NotificationController invokes and AppFirebaseMessagingService implements.
 */
package com.oblania.wikimenu.notify

interface NotifyManager {
    fun notify(message: NotifyMessage)
}
