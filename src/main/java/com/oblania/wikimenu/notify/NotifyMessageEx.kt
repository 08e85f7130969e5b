/*
 * Turns push data maps into NotifyMessage values and maps each TypeMessage to what a notification
 * needs: its channel, title, body, tap intent and large icon. parseMap builds the message and
 * assigns its channel with toChannel; the other extensions each take the type plus the parsed
 * message (or only a Context) and resolve Android string, drawable and intent resources. Every
 * mapping is an exhaustive when over TypeMessage, so adding an enum constant fails compilation
 * until each function handles it. The functions share no state and can be called in any order once
 * a NotifyMessage exists.
 */
package com.oblania.wikimenu.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.notify.TypeMessage
import com.oblania.wikimenu.features.splash.SplashActivity

/**
 * Groups the message types into three channels: the six invitation types go to MEMBERS, the assign
 * and unassign types go to ORDERS, and both new-order types go to NEW_ORDER.
 */
internal fun TypeMessage.toChannel(): TypeChannel {
    return when (this) {
        TypeMessage.INVITATION_ACCEPTED, TypeMessage.INVITATION_COURIER, TypeMessage.INVITATION_KITCHEN, TypeMessage.INVITATION_POS, TypeMessage.INVITATION_MANAGER, TypeMessage.INVITATION_FLEET -> TypeChannel.MEMBERS
        TypeMessage.ASSIGN_COURIER, TypeMessage.ASSIGN_KITCHEN, TypeMessage.UNASSIGNED_COURIER, TypeMessage.UNASSIGNED_KITCHEN, TypeMessage.UNASSIGNED_FLEET, TypeMessage.ASSIGN_FLEET -> TypeChannel.ORDERS
        TypeMessage.NEW_ORDER, TypeMessage.NEW_SELF_ORDER -> TypeChannel.NEW_ORDER
    }
}

/**
 * Only the assign, unassign and new-order titles format in the order value. The invitation titles
 * are fixed strings.
 */
internal fun TypeMessage.toTitle(context: Context, message: NotifyMessage): String {
    val order = message.order
    val memberName = message.memberName
    val memberRole = message.memberRole

    return when (this) {
        TypeMessage.INVITATION_ACCEPTED -> context.getString(R.string.notify_invitation_accepted_title)
        TypeMessage.INVITATION_COURIER, TypeMessage.INVITATION_KITCHEN, TypeMessage.INVITATION_POS, TypeMessage.INVITATION_MANAGER, TypeMessage.INVITATION_FLEET -> context.getString(R.string.notify_invitation_title)
        TypeMessage.ASSIGN_COURIER, TypeMessage.ASSIGN_KITCHEN, TypeMessage.ASSIGN_FLEET -> context.getString(R.string.notify_assignation_order_title, order)
        TypeMessage.UNASSIGNED_COURIER, TypeMessage.UNASSIGNED_KITCHEN, TypeMessage.UNASSIGNED_FLEET -> context.getString(R.string.notify_unassigned_order_title, order)
        TypeMessage.NEW_ORDER, TypeMessage.NEW_SELF_ORDER -> context.getString(R.string.notify_new_order_title, order)
    }
}

/**
 * Missing location, member name or role fields become empty strings before uppercasing, so a
 * format argument is never null. For example, a memberRole of "cook" is shown as "COOK".
 */
internal fun TypeMessage.toBody(context: Context, message: NotifyMessage): String {
    val location = message.locationName ?: ""
    val memberName = message.memberName ?: ""
    val memberRole = message.memberRole ?: ""

    return when (this) {
        TypeMessage.INVITATION_ACCEPTED -> context.getString(R.string.notify_invitation_accepted, memberName.uppercase(), memberRole.uppercase())
        TypeMessage.INVITATION_COURIER, TypeMessage.INVITATION_KITCHEN, TypeMessage.INVITATION_POS, TypeMessage.INVITATION_MANAGER, TypeMessage.INVITATION_FLEET -> context.getString(R.string.notify_invitation_body, location.uppercase())
        TypeMessage.ASSIGN_COURIER, TypeMessage.ASSIGN_FLEET -> context.getString(R.string.notify_assignation_delivery_body)
        // Kitchen assignment and both new-order types share the kitchen body text.
        TypeMessage.ASSIGN_KITCHEN, TypeMessage.NEW_ORDER, TypeMessage.NEW_SELF_ORDER -> context.getString(R.string.notify_assignation_kitchen_body)
        TypeMessage.UNASSIGNED_COURIER, TypeMessage.UNASSIGNED_FLEET -> context.getString(R.string.notify_unassigned_body)
        TypeMessage.UNASSIGNED_KITCHEN -> context.getString(R.string.notify_unassigned_body)
    }
}

/**
 * Every branch opens SplashActivity with FLAG_ACTIVITY_CLEAR_TOP and an immutable PendingIntent.
 * The branches differ only in the path set as the intent data, which tells the splash screen where
 * to route.
 */
internal fun TypeMessage.toIntent(context: Context, message: NotifyMessage): PendingIntent {
    val order = message.order
    val pendingIntent = when (this) {
        TypeMessage.INVITATION_ACCEPTED -> {
            Intent(context, SplashActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                data = Uri.parse("/accepted")
                PendingIntent.getActivity(context, code, this, PendingIntent.FLAG_IMMUTABLE)
            }
        }
        TypeMessage.INVITATION_COURIER, TypeMessage.INVITATION_KITCHEN, TypeMessage.INVITATION_POS, TypeMessage.INVITATION_MANAGER, TypeMessage.INVITATION_FLEET -> {
            Intent(context, SplashActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                data = Uri.parse("/invitation")
                PendingIntent.getActivity(context, code, this, PendingIntent.FLAG_IMMUTABLE)
            }
        }
        TypeMessage.ASSIGN_COURIER, TypeMessage.ASSIGN_FLEET -> {
            Intent(context, SplashActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // When order is null, no data is set, so the tap opens the splash screen with no
                // ticket path. An order of "42" gives "/ticket/42".
                order?.let {
                    data = Uri.parse("/ticket/${it}")
                }
                PendingIntent.getActivity(context, code, this, PendingIntent.FLAG_IMMUTABLE)
            }
        }
        TypeMessage.ASSIGN_KITCHEN, TypeMessage.NEW_ORDER, TypeMessage.NEW_SELF_ORDER -> {
            Intent(context, SplashActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                order?.let {
                    data = Uri.parse("/ticket/${it}")
                }
                PendingIntent.getActivity(context, code, this, PendingIntent.FLAG_IMMUTABLE)
            }
        }
        // Unassigned messages set no data, because the order no longer belongs to this user.
        TypeMessage.UNASSIGNED_COURIER, TypeMessage.UNASSIGNED_KITCHEN, TypeMessage.UNASSIGNED_FLEET -> {
            Intent(context, SplashActivity::class.java).run {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                PendingIntent.getActivity(context, code, this, PendingIntent.FLAG_IMMUTABLE)
            }
        }
    }
    return pendingIntent
}

/**
 * Decodes the drawable for the type's group into a Bitmap each time it is called. Nothing is
 * cached.
 */
internal fun TypeMessage.toImage(context: Context): Bitmap {
    val id = when (this) {
        TypeMessage.INVITATION_ACCEPTED, TypeMessage.INVITATION_COURIER, TypeMessage.INVITATION_KITCHEN, TypeMessage.INVITATION_POS, TypeMessage.INVITATION_MANAGER, TypeMessage.INVITATION_FLEET -> R.drawable.wim_icon_b
        TypeMessage.ASSIGN_COURIER, TypeMessage.ASSIGN_KITCHEN, TypeMessage.ASSIGN_FLEET -> R.drawable.wm_delivery
        TypeMessage.UNASSIGNED_COURIER, TypeMessage.UNASSIGNED_KITCHEN, TypeMessage.UNASSIGNED_FLEET -> R.drawable.wm_order_unassigned
        TypeMessage.NEW_ORDER, TypeMessage.NEW_SELF_ORDER -> R.drawable.wm_takeaway
    }
    return BitmapFactory.decodeResource(context.resources, id)
}


/**
 * Returns null instead of throwing when the map cannot be parsed.
 */
internal fun parseMap(map: Map<String, String>): NotifyMessage? {
    return try {
        // If the key is missing, !! throws a NullPointerException. If the name is unknown, valueOf
        // throws an IllegalArgumentException. The catch below turns both into a null result.
        val type = TypeMessage.valueOf(map["typeMessage"]!!)
        val channel = type.toChannel()
        val order = map["order"]
        val locationName = map["locationName"]
        val locationId = map["locationId"]
        val memberName = map["memberName"]
        val memberRole = map["memberRole"]
        // A missing timestamp defaults to 0. A non-numeric one throws a NumberFormatException,
        // which also leads to a null result.
        val timestamp = map["timestamp"]?.toLong() ?: 0L

        NotifyMessage(
            typeMessage = type,
            channel = channel,
            order = order,
            locationName = locationName,
            locationId = locationId,
            memberRole = memberRole,
            memberName = memberName,
            timestamp = timestamp
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
