/*
 * Robolectric tests that drive OnlineStoreActivity's view model for a store made through
 * AppDriver, then read the store's takeOrder settings back through the location repository. open()
 * signs up a user under a tag, creates a store named "Online", launches the screen with the
 * store's id and waits. Each view-model call that saves something is followed by
 * AppDriver.settle() before any state is read. Purchases are set with
 * BillingClient.setPurchasesForTest before the screen opens, so the paid and free cases differ
 * only in that list.
 */
package com.oblania.wikimenu.features.online

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlineStoreActivityTest {

    /**
     * Returns the screen with the store id; the id must be non-null once the store exists, and !!
     * enforces this.
     */
    private fun open(tag: String): Pair<OnlineStoreActivity, String> {
        val store = AppDriver.store(AppDriver.signUp(tag), "Online")
        return AppDriver.launch(OnlineStoreActivity::class.java, InitData(locationId = store.id)).also { AppDriver.settle() } to store.id!!
    }

    /**
     * Blocks on fetchRaw; takeOrder!! fails the test if the stored location has no order settings.
     */
    private fun takeOrder(id: String) = runBlocking { AppDriver.graph().locationRepository.fetchRaw(id) }.takeOrder!!

    @Test
    fun aStoreOnAPaidPlanRegistersItsPhoneTurnsOnChoosesOrderTypesAndOpensTheDemo() {
        // One purchased "store" product, with a token made unique by System.nanoTime, stands for
        // the paid plan in this test.
        BillingClient.setPurchasesForTest(Purchase(listOf("store"), "token-${System.nanoTime()}",
            Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))
        val (screen, id) = open("online")
        val model = screen.viewModel
        model.onEditPhone()
        model.onUpdatePhone(LocalPhone("1", "5550100"))
        AppDriver.settle()
        model.onActive(true)
        AppDriver.settle()
        model.onEditTypeOrders()
        // Delivery off and takeaway on are stored as the inverse flags, disableDelivery true and
        // disableTakeaway false.
        model.onUpdateTypeOrders(OnlineTypeOrdersModel(enabledDelivery = false, enabledTakeaway = true))
        AppDriver.settle()
        takeOrder(id).let {
            // Expected values: WhatsApp active, the number without its country code, delivery
            // disabled, takeaway not disabled.
            assertEquals(listOf(true, "5550100", true, false), listOf(it.whatsapp!!.active, it.whatsapp!!.phone!!.number,
                it.disableDelivery, it.disableTakeaway))
        }

        model.onDemoRequest()
        // The demo request leaves an EditDemoScreenStatus, and its model is passed straight back
        // to launch the demo.
        model.onLaunchDemoStore((model.status.value as EditDemoScreenStatus).model)
        AppDriver.settle()
        // The demo store opens at the backend's store page for the shop's WhatsApp number.
        val demo = model.status.value as LaunchDemoStore
        assertTrue(demo.url, demo.url.startsWith(AppDriver.graph().endpoints.whatsapp.substringBefore("_location")))
        // "15550100" is country code 1 joined to the stored number.
        assertTrue(demo.url, demo.url.contains("15550100"))
    }

    @Test
    fun theShopPhoneIsRemovedWhileOnlineOrdersAreOff() {
        val (screen, id) = open("phone")
        screen.viewModel.onUpdatePhone(LocalPhone("1", "5550101"))
        AppDriver.settle()
        screen.viewModel.onRemovePhone()
        AppDriver.settle()
        assertNull(takeOrder(id).whatsapp!!.phone)
    }

    @Test
    fun onAFreePlanTurningOnShowsThePurchaseWallAndLeavesOrdersOff() {
        // An empty purchase list stands for the free plan.
        BillingClient.setPurchasesForTest()
        val (screen, id) = open("free")
        screen.viewModel.onUpdatePhone(LocalPhone("1", "5550102"))
        AppDriver.settle()
        screen.viewModel.onActive(true)
        AppDriver.settle()
        assertTrue(screen.viewModel.status.value is OnlineShowWallDialog)
        // The WhatsApp settings exist because the phone was saved, but they stay inactive.
        assertFalse(takeOrder(id).whatsapp!!.active)
    }
}
