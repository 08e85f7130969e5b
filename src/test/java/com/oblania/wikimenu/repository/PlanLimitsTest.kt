/*
 * Checks the plan limits BillsRepository enforces for a freshly signed-up admin, with Play
 * purchases reset before each test. The helpers build a menu, gallery or add-on list of a given
 * size. Each check returns null when allowed, or an ErrorData whose data holds the resource, the
 * current count and the maximum. Free-plan refusals use SUBSCRIPTION_LIMITS, while a second store
 * and items past the catalogue plan expect code 10401. The later tests show how a Play purchase, a
 * saved purchase ageing past its review window, and a trial each raise or drop the current plan.
 */
package com.oblania.wikimenu.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.oblania.wikimenu.AppDriver
import com.oblania.wikimenu.Backend
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.GalleryItem
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.additions.AdditionsType
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.bills.PurchaseStatus
import com.oblania.wikimenu.domine.bills.TrialPurchase
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The plan limits the editors ask the subscription repository for, as DaggerApp's graph joins it. */
@RunWith(RobolectricTestRunner::class)
class PlanLimitsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.start()
        }
    }

    private lateinit var bills: BillsRepository

    @Before
    fun freeAccount() {
        // Called with no purchases before signing up, so each test starts with nothing bought in
        // Play.
        BillingClient.setPurchasesForTest()
        AppDriver.signUp("limits", AppView.ADMIN)
        bills = AppDriver.graph().billsRepository
    }

    /**
     * One category holding n items named i0, i1 and so on.
     */
    private fun menu(items: Int) = MenuEntity(categories = listOf(CategoryEntity(items = List(items) { ItemEntity(name = "i$it") })))
    /**
     * A gallery named g with n files keyed 0 to n-1.
     */
    private fun gallery(files: Int) = GalleryEntity("g", List(files) { GalleryItem("$it", "f$it", "u", "jpg", 1, 1, 1f) })
    /**
     * n add-on lists with no options, each of the first AdditionsType.
     */
    private fun additions(lists: Int) = AdditionsEntity(List(lists) {
        AdditionsItemEntity(null, "a$it", 1, AdditionsType.values().first(), options = emptyList())
    })

    /**
     * Checks both the error code and the EditionLimits payload; a null error fails at the code
     * check, since its code reads as null.
     */
    private fun assertLimit(code: Int, res: ResourceType, current: Int, max: Int, error: ErrorData?) {
        assertEquals(code, error?.code)
        assertEquals(EditionLimits(requestType = res, current = current, max = max), error?.data)
    }

    @Test
    fun aFreeAccountIsRefusedAtTheFreePlansLimits() = runBlocking {
        // Each check refuses once the count reaches the maximum: 24 items pass, while 25 report
        // current 25 and max 25.
        assertNull(bills.checkMaxItems(menu(24)))
        assertLimit(ErrorData.SUBSCRIPTION_LIMITS, ResourceType.ITEMS, 25, 25, bills.checkMaxItems(menu(25)))
        // Square item images follow the same rule at 5: 4 pass and 5 are refused.
        assertNull(bills.checkMaxGallery(gallery(4), ImageFilter.SQUARE_ITEM))
        assertLimit(ErrorData.SUBSCRIPTION_LIMITS, ResourceType.IMAGE_ITEM, 5, 5, bills.checkMaxGallery(gallery(5), ImageFilter.SQUARE_ITEM))
        // Brand images and add-on lists are refused at a single one, and WhatsApp is refused
        // outright.
        assertLimit(ErrorData.SUBSCRIPTION_LIMITS, ResourceType.IMAGE_BRAND, 1, 1, bills.checkMaxGallery(gallery(1), ImageFilter.BRAND))
        assertLimit(ErrorData.SUBSCRIPTION_LIMITS, ResourceType.ADDITIONS, 1, 1, bills.checkMaxAdditions(additions(1)))
        assertEquals(ErrorData.SUBSCRIPTION_LIMITS, bills.checkWhatsapp()?.code)
    }

    @Test
    fun aSecondStoreIsPastWhatAnyPlanAllows() = runBlocking {
        val graph = AppDriver.graph()
        // With no store yet, a first one is allowed.
        assertNull(bills.checkMaxLocations())
        graph.locationRepository.create(graph.userRepository.localAppUser()!!.id, LocationEntity(name = "Store"))
        // Every plan allows one store: the edition maximum is reached, so no upgrade is offered.
        assertEquals(10401, bills.checkMaxLocations()?.code)
    }

    @Test
    fun aPublishedPageFillsTheFreePlanButThePageBeingEditedIsNotCounted() = runBlocking {
        val graph = AppDriver.graph()
        val store = graph.locationRepository.create(graph.userRepository.localAppUser()!!.id, LocationEntity(name = "Pages"))
        withContext(Dispatchers.IO) {
            // Inserts a published page straight into the local containers, bound to the new store.
            graph.localContainer.insert(ContainerEntity(uid = 1, id = "page-id", published = true, location = store.toLocationInfo()))
        }

        // With no page being edited, the published page counts, 1 of 1. Passing its own id leaves
        // it out, so that page can still be saved.
        assertLimit(ErrorData.SUBSCRIPTION_LIMITS, ResourceType.PAGE, 1, 1, bills.checkMaxPages(store.uid, null))
        assertNull(bills.checkMaxPages(store.uid, "page-id"))
    }

    @Test
    fun aPurchaseInPlayRaisesTheLimitsToItsPlan() = runBlocking {
        // nanoTime makes each purchase token different.
        BillingClient.setPurchasesForTest(Purchase(listOf("catalogue"), "token-${System.nanoTime()}",
            Purchase.PurchaseState.PURCHASED, System.currentTimeMillis()))

        // The catalogue plan moves the item limit from 25 to 100: 25 items now pass, and 100 reach
        // the new maximum with 10401.
        assertEquals(ProductType.CATALOGUE, bills.getCurrentSubscription().id)
        assertNull(bills.checkMaxItems(menu(25)))
        assertLimit(10401, ResourceType.ITEMS, 100, 100, bills.checkMaxItems(menu(100)))
    }

    /**
     * A saved catalogue purchase whose seventh argument lies reviewedAgo milliseconds before now.
     */
    private fun saved(reviewedAgo: Long) = GooglePurchase(ProductType.CATALOGUE, PurchaseStatus.PURCHASED, true, true,
        "token-${System.nanoTime()}", "{}", System.currentTimeMillis() - reviewedAgo, System.currentTimeMillis())

    @Test
    fun aSavedPurchasePlayNoLongerHoldsCountsOnlyWithinTheReviewWindow() = runBlocking {
        // 10 minutes back still gives the catalogue plan. 2 hours falls to free with
        // REVIEW_TIMEOUT, and 4 days falls to free with MUST_PAY. So the review window ends
        // between 10 minutes and 2 hours, and a further cutoff lies between 2 hours and 4 days.
        bills.updatePurchase(saved(TimeUnit.MINUTES.toMillis(10)))
        assertEquals(ProductType.CATALOGUE, bills.getCurrentSubscription().id)

        bills.updatePurchase(saved(TimeUnit.HOURS.toMillis(2)))
        assertEquals(ProductType.FREE, bills.getCurrentSubscription().id)
        assertEquals(PurchaseStatus.REVIEW_TIMEOUT, bills.getServerPurchase().single().status)

        bills.updatePurchase(saved(TimeUnit.DAYS.toMillis(4)))
        assertEquals(ProductType.FREE, bills.getCurrentSubscription().id)
        assertEquals(PurchaseStatus.MUST_PAY, bills.getServerPurchase().single().status)
    }

    @Test
    fun aTrialGivesItsPlanUntilItFinishes() = runBlocking {
        // A trial ending a minute from now gives the STORE plan, which allows WhatsApp.
        bills.updatePurchase(TrialPurchase(ProductType.STORE, PurchaseStatus.PURCHASED, System.currentTimeMillis() + 60_000))
        assertEquals(ProductType.STORE, bills.getCurrentSubscription().id)
        assertNull(bills.checkWhatsapp())

        // One millisecond past its end, the trial no longer counts and is marked REVIEW_TIMEOUT.
        bills.updatePurchase(TrialPurchase(ProductType.STORE, PurchaseStatus.PURCHASED, System.currentTimeMillis() - 1))
        assertEquals(ProductType.FREE, bills.getCurrentSubscription().id)
        assertEquals(PurchaseStatus.REVIEW_TIMEOUT, bills.getServerPurchase().single().status)
    }
}
