/*
 * Tests the purchase wall against the test backend and the test billing client: the plans it
 * lists, a purchase that fails with nothing in Play, one that succeeds and is acknowledged, saved
 * and returned, and the sign-in asked of a visitor. Before each test the billing client's
 * purchases are cleared; openWall signs up an admin unless told not to, builds the wall and waits
 * for its product list.
 */
package com.oblania.wikimenu.features.bills

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.signin.AuthProviderActivity
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.getInitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchasesWallActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    /**
     * Cleared before each test, so a purchase set by one test does not reach the next.
     */
    @Before
    fun noPurchases() = BillingClient.setPurchasesForTest()

    private fun openWall(signedIn: Boolean = true): PurchasesWallActivity {
        if (signedIn) AppDriver.signUp("wall", AppView.ADMIN)
        val wall = Robolectric.buildActivity(PurchasesWallActivity::class.java).setup().get()
        val list = wall.findViewById<RecyclerView>(R.id.listProducts).adapter as ProductAdapter
        assertTrue(waitFor { list.itemCount > 0 })
        // The backend's config sells the catalogue's plans; the wall offers the paid ones and the free plan.
        assertEquals(listOf(ProductType.STORE, ProductType.CATALOGUE, ProductType.FREE), list.list.map { it.id })
        return wall
    }

    /** The Catalogue plan as the wall lists it. */
    private fun PurchasesWallActivity.catalogue() =
        (findViewById<RecyclerView>(R.id.listProducts).adapter as ProductAdapter).list.first { it.id == ProductType.CATALOGUE }

    @Test
    fun buyingWithNoPurchaseInPlayEndsUnpaidAndTheWallStays() {
        val wall = openWall()
        val plan = wall.catalogue()
        // The Catalogue plan's first base offer, priced by the backend config.
        assertEquals("€4.99", plan.basePlanOfferDetails.first().pricingPhase.formattedPrice)

        var error: ErrorData? = null
        // Errors from the view model are caught into error for the assertion.
        wall.viewModel.onError(wall) { error = it }
        wall.viewModel.startPurchase(wall, plan, plan.basePlanOfferDetails.first())

        assertTrue(waitFor { error != null })
        // With no purchase in the test billing client, buying fails as billing unavailable.
        assertEquals(BillsErrorCode.BILLING_UNAVAILABLE, error?.data)
        assertFalse(wall.isFinishing)
        // Nothing reached the server, and the current plan is still free.
        assertEquals(emptyList<Any>(), runBlocking { AppDriver.graph().billsRepository.getServerPurchase() })
        assertEquals(ProductType.FREE, runBlocking { AppDriver.graph().billsRepository.getCurrentSubscription() }.id)
    }

    @Test
    fun aPurchaseSetInPlayIsAcknowledgedSavedAndSentBack() {
        val wall = openWall()
        val plan = wall.catalogue()
        // The purchase the billing client will report, with a unique token so runs do not clash.
        BillingClient.setPurchasesForTest(Purchase(listOf("catalogue"), "token-${System.nanoTime()}",
            Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))

        wall.viewModel.startPurchase(wall, plan, plan.basePlanOfferDetails.first())

        // On success the wall finishes with RESULT_OK.
        assertTrue(waitFor { wall.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(wall).resultCode)
        val saved = runBlocking { AppDriver.graph().billsRepository.getServerPurchase() }.single() as GooglePurchase
        assertEquals(ProductType.CATALOGUE, saved.productId)
        // The saved purchase is the Catalogue one, and it is acknowledged.
        assertTrue(saved.acknowledged)
        // The current subscription turns to Catalogue.
        assertEquals(ProductType.CATALOGUE, runBlocking { AppDriver.graph().billsRepository.getCurrentSubscription() }.id)
    }

    @Test
    fun withNoUserSignedInBuyingAsksToSignInFirst() {
        // Opened without signing up first.
        val wall = openWall(signedIn = false)
        val plan = wall.catalogue()

        wall.viewModel.startPurchase(wall, plan, plan.basePlanOfferDetails.first())

        // Buying starts the sign-in screen instead of billing.
        assertTrue(waitFor { shadowOf(wall).peekNextStartedActivity() != null })
        val signIn = shadowOf(wall).nextStartedActivity
        assertEquals(AuthProviderActivity::class.java.name, signIn.component?.className)
        // The sign-in screen carries an action to return once signed in.
        assertEquals(Action.AUTH_AND_RETURN, signIn.getInitData().action)
    }
}
