/*
 * Lists the notification channels and maps each one to the string resource used as its label.
 */
package com.oblania.wikimenu.notify

import com.oblania.wikimenu.R

enum class TypeChannel {

    MEMBERS, ORDERS, NEW_ORDER;

    fun toLabel(): Int {
        return when (this) {
            MEMBERS -> R.string.notify_channel_members
            ORDERS -> R.string.notify_channel_orders
            NEW_ORDER -> R.string.notify_channel_new_orders
        }
    }
}
