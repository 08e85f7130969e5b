/*
 * One test runs a purchase on the wall screen and reads the event names it logged. The other calls
 * the tracker directly and checks the exact sequence. Each test installs the static mock before it
 * runs and closes it afterwards, so the app's analytics calls land on one shared mock instance.
 */
package com.oblania.wikimenu.analytics

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.bills.PurchasesWallActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.MockedStatic
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.mockingDetails
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Events sent to analytics. Firebase Analytics drops them here (no Google app id), so while a test
 * runs FirebaseAnalytics.getInstance hands the app's graph a Mockito mock, and the events are read
 * from the calls it received.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerEventImplTest {

    companion object {
        /**
         * The sign-up in the wall test goes through the backend replacement, so that server must
         * answer before any test runs.
         */
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    private val analytics: FirebaseAnalytics = mock(FirebaseAnalytics::class.java)
    private lateinit var getInstance: MockedStatic<FirebaseAnalytics>

    @Before
    fun handOnAnalytics() {
        BillingClient.setPurchasesForTest()
        getInstance = mockStatic(FirebaseAnalytics::class.java)
        // Any context given to getInstance returns the same mock, so every part of the app logs
        // into one invocation list.
        getInstance.`when`<FirebaseAnalytics> { FirebaseAnalytics.getInstance(any()) }.thenReturn(analytics)
    }

    /**
     * Mockito refuses a second mockStatic of the same class on a thread while the first is still
     * open.
     */
    @After
    fun close() = getInstance.close()

    /**
     * Takes the first argument of each logEvent call in call order; that argument is the event
     * name, and the bundle is ignored.
     */
    private fun events() = mockingDetails(analytics).invocations
        .filter { it.method.name == "logEvent" }.map { it.arguments[0] as String }

    @Test
    fun aPurchaseOnTheWallIsSentToAnalytics() {
        AppDriver.signUp("events", AppView.ADMIN)
        val wall = Robolectric.buildActivity(PurchasesWallActivity::class.java).setup().get()
        val plan = runBlocking { AppDriver.graph().billsRepository.fetchAvailableProducts(listOf("catalogue")).single() }
        // The purchased catalogue product is set before startPurchase, so the flow ends in success
        // and the wall finishes.
        BillingClient.setPurchasesForTest(Purchase(listOf("catalogue"), "token-${System.nanoTime()}",
            Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))

        wall.viewModel.startPurchase(wall, plan, plan.basePlanOfferDetails.first())

        assertTrue(waitFor { wall.isFinishing })
        val sent = events()
        // Checked with containsAll, not equality, so other events the screen logs do not fail the
        // test.
        assertTrue(sent.toString(), sent.containsAll(listOf("wall_create", "wall_start_purchase", "wall_success", "purchase_catalogue")))
    }

    @Test
    fun publishingCountsItemsInUpperExclusiveBuckets() {
        val tracker = TrackerEventImpl(analytics)
        // Each call logs "publish" and then a bucket name with an exclusive upper bound: 4 gives
        // publish_5, 5 gives publish_10, 10 gives publish_20, 49 gives publish_50 and 50 gives
        // publish_plus.
        listOf(4, 5, 10, 49, 50).forEach { tracker.publish(it) }
        assertEquals(listOf("publish", "publish_5", "publish", "publish_10", "publish", "publish_20",
            "publish", "publish_50", "publish", "publish_plus"), events())
    }
}
