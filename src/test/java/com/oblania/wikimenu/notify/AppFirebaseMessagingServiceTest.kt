/*
 * Feeds data-only pushes straight into the messaging service's onMessageReceived. It reads the
 * notifications Robolectric recorded as channel, title and text. A new self order shows on the
 * NEW_ORDER channel and opens the splash with a ticket link. For a muted store, new-order pushes,
 * self orders included, show nothing. The same types for other stores still show, and so do other
 * message types for the muted store. Pushes with no type, an unknown type or an unreadable
 * timestamp show nothing.
 */
package com.oblania.wikimenu.notify

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes handed to the app's messaging service: the notifications it shows, and a store's mute. */
@RunWith(RobolectricTestRunner::class)
class AppFirebaseMessagingServiceTest {

    private val s = StoreAdmin()
    /**
     * JUnit builds a new test instance per test, so each test gets a freshly created service.
     */
    private val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The pairs become the message's data map; with no pairs the map is empty.
     */
    private fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage(mapOf(*data)))

    /** Channel, title and text of each notification shown. */
    private fun shown() = shadowOf(manager).allNotifications.map {
        listOf(it.channelId, it.extras.getString(Notification.EXTRA_TITLE), it.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aNewSelfOrderOfTheStoreIsNotified() {
        s.signIn()
        val order = s.order(client = "Table 3")

        // The timestamp is sent as milliseconds written as text.
        push("typeMessage" to "NEW_SELF_ORDER", "order" to order.id, "locationId" to s.storeId,
            "locationName" to s.store.name!!, "timestamp" to "${System.currentTimeMillis()}")

        assertEquals(listOf(listOf("NEW_ORDER", "New order ${order.id}", "You have an order to prepare.")), shown())
        // Posting the notification also creates its channel, shown under the name New orders.
        assertEquals("New orders", manager.getNotificationChannel("NEW_ORDER").name)
        // Tapping it opens the order through the splash screen's ticket link.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // The tap target is the splash, with data exactly /ticket/ followed by the order id.
        assertEquals(SplashActivity::class.java.name to "/ticket/${order.id}", tap.component!!.className to tap.dataString)
    }

    @Test
    fun aMutedStoreGetsNoNewOrderPushesButItsOtherMessagesStillShow() {
        // The mute is stored only for muted-store; pushes for other-store must still show.
        s.graph.notifyRepository.setMuteNewSelfOrderNotify("muted-store", true)

        push("typeMessage" to "NEW_ORDER", "order" to "71", "locationId" to "muted-store")
        push("typeMessage" to "NEW_SELF_ORDER", "order" to "72", "locationId" to "muted-store")
        push("typeMessage" to "NEW_ORDER", "order" to "73", "locationId" to "other-store")
        push("typeMessage" to "INVITATION_COURIER", "locationId" to "muted-store", "locationName" to "Casa Pepe", "timestamp" to "5")
        push("typeMessage" to "ASSIGN_COURIER", "order" to "74", "locationId" to "muted-store")

        // Compared as a set, so the order of the notifications is not checked; the invitation text
        // shows Casa Pepe in upper case.
        assertEquals(setOf(
            listOf("NEW_ORDER", "New order 73", "You have an order to prepare."),
            listOf("MEMBERS", "New invitation", "You are invited to CASA PEPE"),
            listOf("ORDERS", "Order 74 assigned", "You have an order to deliver.")
        ), shown().toSet())
    }

    @Test
    fun aPushThatCannotBeReadIsDropped() {
        // Four pushes, all to be dropped: no data, an order with no type, the unknown type REFUND,
        // and a timestamp that is not a number.
        push()
        push("order" to "81")
        push("typeMessage" to "REFUND", "order" to "82")
        push("typeMessage" to "NEW_ORDER", "order" to "83", "timestamp" to "yesterday")

        assertEquals(emptyList<Any>(), shown())
    }
}
