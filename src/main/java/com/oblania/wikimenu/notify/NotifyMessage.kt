/*
 * Holds one parsed push message and turns it into an Android notification. toId picks the id that
 * decides replacement, and toNotification builds the content from TypeMessage helpers and groups
 * it by channel.
 */
package com.oblania.wikimenu.notify

import android.app.Notification
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.notify.TypeMessage

data class NotifyMessage(
    val typeMessage: TypeMessage,
    val channel: TypeChannel,
    val order: String? = null,
    val locationName: String? = null,
    val locationId: String? = null,
    val memberRole: String? = null,
    val memberName: String? = null,
    val timestamp: Long
) {

    fun toId(): Int {
        return when (channel) {
            // A numeric locationName becomes the id, so "12" gives 12. Otherwise the timestamp's
            // low 32 bits are used.
            TypeChannel.MEMBERS -> locationName?.toIntOrNull() ?: timestamp.toInt()
            // The order number is the id, so a later message for the same order replaces its
            // notification, and a null order maps to 0.
            TypeChannel.ORDERS -> order?.toInt() ?: 0
            TypeChannel.NEW_ORDER -> order?.toInt() ?: 0
        }
    }

    fun toNotification(context: Context): Notification {
        val builder =
            NotificationCompat.Builder(context, channel.name)
                .setSmallIcon(R.drawable.notify_wim)
                .setLargeIcon(typeMessage.toImage(context))
                .setContentTitle(typeMessage.toTitle(context, this))
                .setContentText(typeMessage.toBody(context, this))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(vibration)
                .setContentIntent(typeMessage.toIntent(context, this))
                .setGroup(this.toGroupId())
                .apply {
                    // GROUP_ALERT_ALL lets every notification in the group sound and vibrate, not
                    // only the summary or the children.
                    setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_ALL)
                }

        return builder.build()
    }

    private fun toGroupId(): String = when (channel) {
        TypeChannel.MEMBERS -> "com.oblania.wikimenu.MEMBERS"
        TypeChannel.ORDERS -> "com.oblania.wikimenu.ORDERS"
        TypeChannel.NEW_ORDER -> "com.oblania.wikimenu.NEW_ORDERS"
    }

    /**
     * Durations in milliseconds that alternate off and on, starting with a 100 ms wait.
     */
    private val vibration = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
}
