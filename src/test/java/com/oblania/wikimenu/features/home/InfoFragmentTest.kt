/*
 * Checks that the home screen's store tab shows the plan bought in Play. A purchase of "catalogue"
 * is set on the billing client before the admin and a store are made. HomeActivity is then built
 * and the store tab selected, and the test waits for the subscription card before reading the plan
 * chip.
 */
package com.oblania.wikimenu.features.home

import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.user.AppView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    @Test
    fun theHomeInfoTabShowsThePlanBoughtInPlay() {
        // The purchase token is made unique with nanoTime, and the purchase is in the PURCHASED
        // state.
        BillingClient.setPurchasesForTest(Purchase(listOf("catalogue"), "token-${System.nanoTime()}",
            Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))
        val user = AppDriver.signUp("home", AppView.ADMIN)
        runBlocking { AppDriver.graph().locationRepository.create(user.id, LocationEntity(name = "Home store ${System.nanoTime()}")) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the tab through the bottom navigation opens the store page that holds the
        // card.
        home.findViewById<BottomNavigationView>(R.id.homeBottomNavigatorView).selectedItemId = R.id.navigation_store

        assertTrue(waitFor { home.findViewById<View>(R.id.subscriptionCard)?.visibility == View.VISIBLE })
        // The chip shows the product id "catalogue" as "CATALOGUE".
        assertEquals("CATALOGUE", home.findViewById<TextView>(R.id.planChip).text.toString())
        // Clears the test purchases so later tests start without this plan.
        BillingClient.setPurchasesForTest()
    }
}
