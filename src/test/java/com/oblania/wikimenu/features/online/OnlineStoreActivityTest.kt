package com.oblania.wikimenu.features.online

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.oblania.wikimenu.J12Session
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

    private fun open(tag: String): Pair<OnlineStoreActivity, String> {
        val store = J12Session.store(J12Session.signIn(tag), "J12 Online")
        return J12Session.launch(OnlineStoreActivity::class.java, InitData(locationId = store.id)) to store.id!!
    }

    private fun takeOrder(id: String) = runBlocking { J12Session.graph().locationRepository.fetchRaw(id) }.takeOrder!!

    @Test
    fun aStoreOnAPaidPlanRegistersItsPhoneTurnsOnChoosesOrderTypesAndOpensTheDemo() {
        BillingClient.setPurchasesForTest(Purchase(listOf("store"), "j12-${System.nanoTime()}",
            Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))
        val (screen, id) = open("online")
        val model = screen.viewModel
        model.onEditPhone()
        model.onUpdatePhone(LocalPhone("1", "5550100"))
        J12Session.settle()
        model.onActive(true)
        J12Session.settle()
        model.onEditTypeOrders()
        model.onUpdateTypeOrders(OnlineTypeOrdersModel(enabledDelivery = false, enabledTakeaway = true))
        J12Session.settle()
        takeOrder(id).let {
            assertEquals(listOf(true, "5550100", true, false), listOf(it.whatsapp!!.active, it.whatsapp!!.phone!!.number,
                it.disableDelivery, it.disableTakeaway))
        }

        model.onDemoRequest()
        model.onLaunchDemoStore((model.status.value as EditDemoScreenStatus).model)
        J12Session.settle()
        // The demo store opens at the backend's store page for the shop's WhatsApp number.
        val demo = model.status.value as LaunchDemoStore
        assertTrue(demo.url, demo.url.startsWith(J12Session.graph().endpoints.whatsapp.substringBefore("_location")))
        assertTrue(demo.url, demo.url.contains("15550100"))
    }

    @Test
    fun theShopPhoneIsRemovedWhileOnlineOrdersAreOff() {
        val (screen, id) = open("phone")
        screen.viewModel.onUpdatePhone(LocalPhone("1", "5550101"))
        J12Session.settle()
        screen.viewModel.onRemovePhone()
        J12Session.settle()
        assertNull(takeOrder(id).whatsapp!!.phone)
    }

    @Test
    fun onAFreePlanTurningOnShowsThePurchaseWallAndLeavesOrdersOff() {
        BillingClient.setPurchasesForTest()
        val (screen, id) = open("free")
        screen.viewModel.onUpdatePhone(LocalPhone("1", "5550102"))
        J12Session.settle()
        screen.viewModel.onActive(true)
        J12Session.settle()
        assertTrue(screen.viewModel.status.value is OnlineShowWallDialog)
        assertFalse(takeOrder(id).whatsapp!!.active)
    }
}
