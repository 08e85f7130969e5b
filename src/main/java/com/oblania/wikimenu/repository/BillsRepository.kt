/*
 * Works out which purchase currently grants the user's subscription and checks content counts
 * against that subscription's limits. Purchases stored on the server are fetched once and cached
 * in remoteList, then compared with the purchases Google reports, along with any trial and Stripe
 * purchases, and ordered against the pay plans so the first entry counts as the best.
 * getCurrentSubscription turns that best purchase into plan features, or falls back to the free
 * plan. Each check compares a count with two ceilings, the current plan's value and the highest
 * value across all pay plans, and returns an ErrorData only when a ceiling is reached. The success
 * and error callbacks must be registered before launchPurchase runs, because the billing flow
 * reads them when it reports back.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.data.local.surces.AppUserLocalDataSource
import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.LocationLocalDataSource
import com.oblania.wikimenu.data.remote.UserRemoteDataSource
import com.oblania.wikimenu.domine.ContentType
import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.oblania.wikimenu.domine.bills.AppPurchase
import com.oblania.wikimenu.domine.bills.BillsDataSource
import com.oblania.wikimenu.domine.bills.Features
import com.oblania.wikimenu.domine.bills.Free
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.PurchaseStatus
import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails
import com.oblania.wikimenu.domine.bills.QueryGooglePurchases
import com.oblania.wikimenu.domine.bills.StripePurchase
import com.oblania.wikimenu.domine.bills.TrialPurchase
import com.oblania.wikimenu.domine.bills.sortByValue
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.base.EditionLimits
import com.oblania.wikimenu.features.base.ResourceType
import com.oblania.wikimenu.features.bills.ActivityProvider
import com.oblania.wikimenu.features.bills.FeaturesDatasource
import com.oblania.wikimenu.features.bills.OnePhaseOfferDetailEntity
import com.oblania.wikimenu.features.bills.ProductDetailsEntity
import com.oblania.wikimenu.features.bills.ProductDetailsInfo
import com.oblania.wikimenu.features.bills.filterWhileList
import com.oblania.wikimenu.features.bills.mapPurchases
import com.oblania.wikimenu.features.bills.mapUpdatePurchasesValue
import com.oblania.wikimenu.features.bills.toProductDetails
import com.oblania.wikimenu.inject.AppInfo
import com.oblania.wikimenu.ui.LogHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements both SubscriptionRepository and SubscriptionInfo, so the limit checks and the
 * current-subscription lookup are reached through those interfaces as well as directly.
 */
open class BillsRepository(
    internal val localContainer: ContainerLocalDataSource,
    private var billsDataSource: BillsDataSource,
    private val localAppUser: AppUserLocalDataSource,
    private val remoteUser: UserRemoteDataSource,
    private val appInfo: AppInfo,
    private val features: FeaturesDatasource,
    internal val locationLocal: LocationLocalDataSource,
    private val events: TrackerEvents,
    googlePurchases: QueryGooglePurchases,
    products: QueryGoogleProductsDetails
) : SubscriptionRepository, SubscriptionInfo {

    /**
     * Assigned only through onPurchaseError; if the billing flow reports an error before that
     * call, reading this lateinit field throws UninitializedPropertyAccessException.
     */
    private lateinit var error: (error: ErrorData) -> Unit
    /**
     * Cache of the server's purchase list: null means not fetched yet. getServerPurchase fills it,
     * updatePurchase replaces it with the server's reply, and removePurchases clears it.
     */
    private var remoteList: List<AppPurchase>? = null

    /**
     * Assigned only through onGooglePurchaseSuccess, with the same lateinit rule as the error
     * callback.
     */
    private lateinit var success: (purchase: GooglePurchase) -> Unit

    /**
     * Kept as a var so setTestPurchases can swap in another purchase source in debug builds.
     */
    private var queryGooglePurchases = googlePurchases

    private var queryProducts: QueryGoogleProductsDetails = products

    protected val log = LogHelper(this::class.java.simpleName, "WikiMenuDebug")

    /**
     * Returns this so both callbacks can be set in one chained call before launching a purchase.
     */
    fun onGooglePurchaseSuccess(success: (purchase: GooglePurchase) -> Unit): BillsRepository {
        this.success = success
        return this
    }

    fun onPurchaseError(error: (error: ErrorData) -> Unit): BillsRepository {
        this.error = error
        return this
    }

    /**
     * Does nothing and returns null when no local user exists. Otherwise the list the server
     * returns becomes the new cache, so later reads see the updated purchase without another
     * fetch.
     */
    suspend fun updatePurchase(purchase: AppPurchase) = withContext(Dispatchers.IO) {
        val user = localAppUser.find()
        if (user == null) {
            return@withContext null
        }
        remoteList = remoteUser.updatePurchase(purchase)
        return@withContext remoteList
    }

    /**
     * Does nothing without a local user, so the cache is left as it was in that case.
     */
    suspend fun removePurchases() {
        withContext(Dispatchers.IO) {
            val user = localAppUser.find()
            if (user == null) {
                return@withContext
            }
            remoteUser.removePurchase()
            remoteList = null
        }
    }

    /**
     * Without a local user, returns an empty list and leaves the cache untouched. A cached list is
     * reused even when it is empty, so the server is queried only when the cache is null.
     */
    suspend fun getServerPurchase(): List<AppPurchase> = withContext(Dispatchers.IO) {
        val user = localAppUser.find()
        if (user == null) {
            return@withContext emptyList<AppPurchase>()
        }
        val list = remoteList ?: remoteUser.getPurchases()
        remoteList = list
        return@withContext list
    }

    fun getFreePlan() = features.freePlan

    suspend fun launchPurchase(
        provider: ActivityProvider,
        product: ProductDetailsEntity,
        offer: OnePhaseOfferDetailEntity,
        currentPurchase: GooglePurchase?
    ) {
        // The callbacks are wrapped in lambdas so the success and error fields are read when the
        // flow calls back, not when it starts; a callback registered later is still used.
        billsDataSource.launchBillingFlow(
            provider = provider,
            wantedProduct = product,
            offer = offer,
            currentPurchase = currentPurchase,
            success = { success(it) },
            error = { error(it) })
    }

    suspend fun notifyAck(appPurchase: GooglePurchase) {
        billsDataSource.notifyAck(appPurchase)
    }

    /**@param reviewTimeout is the time to wait until review the purchase
     * */
    suspend fun reviewedGooglePurchase(
        reviewTimeout: Long = REVIEW_TIMEOUT,
        notifyTimeMustPay: Long = NOTIFY_MUST_PAY_TIME,
        key: String = ""
    ): AppPurchase? {

        // The time is taken before any network call, so the elapsed-time check measures from the
        // start of this review.
        val newReviewTime = System.currentTimeMillis()
        val serverPurchases = getServerPurchase()

        val gPurchases = queryGooglePurchases.getGooglePurchases()
        // Google's purchases are ordered against the pay plans, and the first one is taken as the
        // reviewed purchase.
        val all = gPurchases.sortByValue(features.payPlans)

        val reviewedPurchase = if (all.isNotEmpty()) all[0] as GooglePurchase else null
        // Only the first Google purchase stored on the server is compared with what Google
        // reports.
        val serverPurchase = serverPurchases.filterIsInstance<GooglePurchase>().firstOrNull()

        log.debug("reviewedPurchase: $reviewedPurchase")
        log.debug("serverPurchase: $serverPurchase")

        // With nothing from either source, the review ends with the review_not_purchase event.
        // Every event name is key followed by a fixed suffix.
        if (reviewedPurchase == null && serverPurchase == null) {
            events.purchase("$key" + "review_not_purchase")
            return null
        }
        // Time since the server copy was last reviewed. With no server purchase, 0 is subtracted,
        // so the result is the full current epoch time and passes every threshold.
        val updatedTime = newReviewTime - (serverPurchase?.reviewTime ?: 0L)
        log.debug("updatedTime: $updatedTime")
        log.debug("reviewTimeout: $reviewTimeout")

        // If Google returns nothing but the server copy was reviewed recently, the server copy is
        // trusted. For example, a review 30 minutes ago gives 1,800,000 ms, which is under the
        // default 3,600,000 ms, so serverPurchase is returned.
        if (reviewedPurchase == null && updatedTime < reviewTimeout) {
            log.debug("reviewTime under reviewTimeout")
            events.purchase("$key" + "review_not_timeout")
            return serverPurchase
        }

        // Google still returns nothing and the review timeout has passed. Up to notifyTimeMustPay
        // the copy is marked REVIEW_TIMEOUT, and after that it is marked MUST_PAY; both cases
        // return null. With the defaults, 2 days (172,800,000 ms) gives REVIEW_TIMEOUT and 4 days
        // gives MUST_PAY. The status is written only when it differs, which avoids a server call
        // on every review. copy changes only the status, so the elapsed time keeps growing.
        if (reviewedPurchase == null && serverPurchase != null) {
            if (updatedTime <= notifyTimeMustPay) {
                events.purchase("$key" + "review_timeout")
                if (serverPurchase.purchaseStatus != PurchaseStatus.REVIEW_TIMEOUT) {
                    log.debug(" updatePurchase PurchaseStatus.REVIEW_TIMEOUT")
                    val timeout = serverPurchase.copy(purchaseStatus = PurchaseStatus.REVIEW_TIMEOUT)
                    updatePurchase(timeout)
                }
                return null
            } else {
                events.purchase("$key" + "review_must_pay")
                if (serverPurchase.purchaseStatus != PurchaseStatus.MUST_PAY) {
                    val newPurchase = serverPurchase.copy(purchaseStatus = PurchaseStatus.MUST_PAY)
                    updatePurchase(newPurchase)
                }
                return null
            }
        }
        // Whatever Google reports is sent to the server, and updatePurchase replaces the cached
        // server list with the reply.
        reviewedPurchase?.let {
            log.debug("update newReviewTime: ${it.reviewTime}")
            updatePurchase(it)
        }
        events.purchase("$key" + "review_purchase")
        return reviewedPurchase
    }

    /**
     *  @return  all purchases (stripe, google, trial)
     */
    private suspend fun getAllPurchases(): List<AppPurchase> {
        // get server purchases
        val serverPurchases = getServerPurchase()
        // review the google purchase
        val google: AppPurchase? = reviewedGooglePurchase()
        // trial purchase
        val trial = serverPurchases.filterIsInstance<TrialPurchase>().firstOrNull()
        // stripe purchase if exits
        val stripe = serverPurchases.filterIsInstance<StripePurchase>().firstOrNull()

        // serverPurchases was read before reviewedGooglePurchase ran, so the trial and Stripe
        // entries come from the list as it was before any update that review made. The order in
        // which entries are added does not matter, because the list is sorted by value at the end.
        val selectedPurchases = mutableListOf<AppPurchase>()

        // review google
        google?.let {
            selectedPurchases.add(it)
        }

        // keep the trial while it is not finished
        if (trial != null && !trial.isFinished) {
            // A trial counts toward the subscription only while isFinished is false.
            selectedPurchases.add(trial)
        }

        // update review trial
        if (trial != null && trial.isFinished) {
            // A finished trial is left out of the selection and marked REVIEW_TIMEOUT on the
            // server once; later calls see the new status and skip the write.
            if (trial.purchaseStatus != PurchaseStatus.REVIEW_TIMEOUT) {
                val newTrial = trial.copy(purchaseStatus = PurchaseStatus.REVIEW_TIMEOUT)
                updatePurchase(newTrial)
            }
        }

        // review stripe
        stripe?.let {
            selectedPurchases.add(it)
        }

        // Sorted against the pay plans, so getBestPurchase and fetchAvailableProducts can both
        // take the first entry.
        return selectedPurchases.sortByValue(features.payPlans)
    }

    /**@return the most expensive purchase (stripe,google, trial)
     */
    suspend fun getBestPurchase(): AppPurchase? {
        // Runs the full review, including the Google query and any server writes, and returns the
        // first sorted purchase, or null when there is none.
        val list = getAllPurchases()
        if (list.isEmpty()) {
            return null
        }
        return list.first()
    }

    /**
     * Gets all available products
     */
    suspend fun fetchAvailableProducts(whiteList: List<String>): List<ProductDetailsEntity> {

        // get all purchases
        val all = getAllPurchases()
        // Trial purchases are removed, so the catalog is matched only against a paid Google or
        // Stripe purchase. That purchase can be null.
        val targetList = all.filter { it !is TrialPurchase }

        val bestPurchases = targetList.firstOrNull()

        // The catalog comes from Google and is then matched against the best paid purchase in two
        // mapping steps.
        val googleProducts = queryProducts.getProductCatalog()

        val currentSub = googleProducts.mapPurchases(bestPurchases)

        val result = currentSub.mapUpdatePurchasesValue(bestPurchases)

        // Debug builds return the whole mapped catalog; other builds keep only the whitelisted
        // products.
        if (appInfo.debug) {
            return result
        }
        return result.filterWhileList(whiteList)
    }

    /**@return  current subscription
     */
    override suspend fun getCurrentSubscription(): ProductDetailsInfo {

        // A null best purchase falls back to features.freePlan, so callers always receive plan
        // details.
        val bestPurchase = getBestPurchase()
        val products = queryProducts.getProductCatalog()

        return bestPurchase?.toProductDetails(products) ?: features.freePlan
    }

    //*****
    // Subscription Validations
    //****
    /**
     * Checks if the total additions by a given user
     * reached the subscription or edition limits.
     */
    override suspend fun checkMaxAdditions(additionsEntity: AdditionsEntity): ErrorData? =
        withContext(Dispatchers.IO) {
            // Each check calls getCurrentSubscription, which runs the full purchase review again,
            // including network calls.
            val currentSub = getCurrentSubscription()

            // The edition ceiling is the largest additionsSize among all pay plans; the plan limit
            // comes from the current subscription.
            val maxFeatureAdditions = getMaxFeatureValue { it.additionsSize }
            val limitFeatureAdditions = currentSub.features.additionsSize

            val existing = additionsEntity.list.size

            val params = MaxErrorParams(
                res = ResourceType.ADDITIONS,
                maxEdition = maxFeatureAdditions,
                maxPlan = limitFeatureAdditions,
                current = existing
            )
            // For example, with a plan limit of 10, an edition maximum of 50 and 10 existing
            // additions, the result is the 10400 error with max 10.
            return@withContext params.getMaxError()
        }

    /**
     * Checks if a given gallery item has reached the maximum photo number
     */
    override suspend fun checkMaxGallery(
        gallery: GalleryEntity,
        filter: ImageFilter
    ): ErrorData? = withContext(Dispatchers.IO) {

        val currentSub = getCurrentSubscription()

        // The when is used as an expression, so every ImageFilter must produce its own
        // MaxErrorParams before getMaxError runs. All three cases count gallery.files.size.
        when (filter) {
            ImageFilter.SQUARE_ITEM ->
                MaxErrorParams(
                    res = ResourceType.IMAGE_ITEM,
                    maxEdition = getMaxImageItems(),
                    maxPlan = currentSub.features.galleryItemSize,
                    current = gallery.files.size
                )

            ImageFilter.FEATURED_VERTICAL ->
                MaxErrorParams(
                    res = ResourceType.IMAGE_FEATURED_VERTICAL,
                    maxEdition = getMaxImageFeatured(),
                    maxPlan = currentSub.features.galleryFeatureSize,
                    current = gallery.files.size
                )

            ImageFilter.BRAND ->
                MaxErrorParams(
                    res = ResourceType.IMAGE_BRAND,
                    maxEdition = getMaxImageBrand(),
                    maxPlan = currentSub.features.galleryBrandSize,
                    current = gallery.files.size
                )
        }.getMaxError()
    }

    /**
     * Checks if a item list has limit reached
     */
    override suspend fun checkMaxItems(menuEntity: MenuEntity): ErrorData? =
        withContext(Dispatchers.IO) {
            val currentSub = getCurrentSubscription()

            // Highest itemsByPage across the pay plans.
            val maxFeatureItems = getMaxItems()
            val limitFeatureItems = currentSub.features.itemsByPage

            val existing: Int = menuEntity.countItems()

            // Same order of tests as getMaxError, written out inline. With a limit of 20 and a
            // maximum of 100: 19 items gives null, 20 items gives 10400 with max 20, and 100 items
            // gives 10401 with max 100.
            if (existing < limitFeatureItems) {
                return@withContext null
            }

            if (existing >= maxFeatureItems) {
                return@withContext ErrorData(
                    code = 10401,
                    message = "EDITION_MAXIMUM reached",
                    data = EditionLimits(
                        requestType = ResourceType.ITEMS,
                        current = existing,
                        max = maxFeatureItems
                    )
                )
            }

            return@withContext ErrorData(
                code = 10400,
                message = "SUBSCRIPTION_LIMITS reached",
                data = EditionLimits(
                    requestType = ResourceType.ITEMS,
                    current = existing,
                    max = limitFeatureItems
                )
            )
        }

    /**
     * Check if a subscription or edition has reached locations limits
     */
    override suspend fun checkMaxLocations(): ErrorData? = withContext(Dispatchers.IO) {

        val currentSub = getCurrentSubscription()

        // The current count is the number of location entries stored locally.
        val existing = locationLocal.listInfo().size
        return@withContext MaxErrorParams(
            res = ResourceType.IMAGE_ITEM,
            maxEdition = getMaxLocations(),
            maxPlan = currentSub.features.locations,
            current = existing
        ).getMaxError()
    }

    /**
     * Checks if a given subscription has reached the page limit.
     * If is in the current menu, it is not counted in the total number.
     */
    override suspend fun checkMaxPages(locationUid: Long, containerId: String?): ErrorData? =
        withContext(Dispatchers.IO) {

            // Only published containers of type Menu count toward the page total.
            val containers = localContainer.listByLocation(locationUid)
            val menus = containers
                .filter { it.published && it.type == ContentType.Menu }
            // is in current menu, do not count it
            val current = containers.firstOrNull {
                // The container being edited is found by id among published containers, and only
                // when containerId is non-empty. Finding it lowers the count by one, so saving an
                // existing menu is not blocked by itself.
                !containerId.isNullOrEmpty() && it.published && it.id == containerId
            }
            val currentMenu = when (current) {
                null -> 0
                else -> 1
            }
            val currentSub = getCurrentSubscription()

            val maxPages = getMaxFeatureValue { it.pages }
            val limitPages = currentSub.features.pages
            // For example, with 3 published menus, one of which is being edited, existing is 2. If
            // limitPages is 3, the check returns null.
            val existing = menus.size - currentMenu

            if (existing < limitPages) {
                return@withContext null
            }

            if (existing >= maxPages) {
                return@withContext ErrorData(
                    code = 10401,
                    message = "Edition limit reached, EDITION_MAXIMUM",
                    data = EditionLimits(
                        requestType = ResourceType.PAGE,
                        current = existing,
                        max = maxPages
                    )
                )
            }

            return@withContext ErrorData(
                code = 10400,
                message = "Subscription limit reached, SUBSCRIPTION_LIMITS",
                data = EditionLimits(
                    requestType = ResourceType.PAGE,
                    current = existing,
                    max = limitPages
                )
            )
        }

    /**
     * Checks if the given edition or subscription have accessible to whatsapp
     */
    override suspend fun checkWhatsapp(): ErrorData? = withContext(Dispatchers.IO) {
        val currentSub = getCurrentSubscription()
        // Only true allows WhatsApp. Otherwise the result is a 10400 error that carries just the
        // resource type.
        when (currentSub.features.whatsapp) {
            true -> return@withContext null
            else -> return@withContext ErrorData(
                code = 10400,
                message = "Does not have a subscription with whatsapp",
                data = EditionLimits(requestType = ResourceType.WHATSAPP)
            )
        }
    }

    /**@return an error with appropriate info, or null when the current value
     * is under the subscription limit
     */
    internal fun MaxErrorParams.getMaxError(): ErrorData? {

        // The order of tests matters. Below the plan limit the result is null; at or above the
        // edition maximum it is 10401; anything between gives 10400 with the plan limit. With
        // maxPlan 5 and maxEdition 10: 4 gives null, 7 gives 10400 with max 5, and 10 gives 10401
        // with max 10.
        if (current < maxPlan) {
            return null
        }

        if (current >= maxEdition) {
            return ErrorData(
                code = 10401,
                message = "EDITION_MAXIMUM reached",
                data = EditionLimits(
                    requestType = res,
                    current = current,
                    max = maxEdition
                )
            )
        }

        return ErrorData(
            code = 10400,
            message = "SUBSCRIPTION_LIMITS reached",
            data = EditionLimits(
                requestType = res,
                current = current,
                max = maxPlan
            )
        )
    }

    /**@return max pages a given edition normalize has
     */
    private fun getMaxPages(): Int = checkFeatures().sortedByDescending { it.pages }[0].pages

    /**@return max items the given edition normalize supports
     */
    internal fun getMaxItems(): Int =
        checkFeatures().sortedByDescending { it.itemsByPage }[0].itemsByPage

    /***@return max img in item the given edition normalize supports
     */
    internal fun getMaxImageItems(): Int =
        checkFeatures().sortedByDescending { it.galleryItemSize }[0].galleryItemSize

    /**@return max img in featured the given edition normalize supports
     */
    internal fun getMaxImageFeatured(): Int =
        checkFeatures().sortedByDescending { it.galleryFeatureSize }[0].galleryFeatureSize

    /**@return max img in brands the given edition normalize supports
     */
    internal fun getMaxImageBrand(): Int =
        checkFeatures().sortedByDescending { it.galleryBrandSize }[0].galleryBrandSize

    /**@return max locations the given edition normalize supports
     */
    internal fun getMaxLocations(): Int =
        checkFeatures().sortedByDescending { it.locations }[0].locations

    /**
     * Throws when there are no pay plans, so every max getter fails with this message instead of
     * an index error on an empty list.
     */
    private fun checkFeatures(): List<Features> {
        val features = features.payPlans
        if (features.isEmpty()) {
            throw RuntimeException("The features list is empty")
        }
        return features
    }

    /**
     * @return the max value of the given feature among the pay plans
     */
    internal fun getMaxFeatureValue(value: (features: Features) -> Int): Int {
        val features = checkFeatures()
        // The selector is used both to sort the plans and to read the top plan's value. For
        // example, pages of 1, 5 and 3 sort to 5, 3, 1, and 5 is returned.
        return value(features.sortedByDescending { value(it) }[0])
    }

    /**
     * Returns a new Free instance whatever purchases exist.
     */
    override suspend fun getSubscriptionLimits() = withContext(Dispatchers.IO) {
        return@withContext Free()
    }

    fun setTestPurchases(purchases: QueryGooglePurchases) {
        // In non-debug builds the call is ignored, so the production purchase source stays in
        // place.
        if (appInfo.debug) {
            queryGooglePurchases = purchases
        }
    }

    companion object {
        /**
         * Three days, 259,200,000 ms: the point after which a purchase still missing from Google
         * is marked MUST_PAY.
         */
        val NOTIFY_MUST_PAY_TIME = TimeUnit.DAYS.toMillis(3)
        /**
         * One hour, 3,600,000 ms: how long a server copy reviewed recently is trusted when Google
         * returns nothing.
         */
        val REVIEW_TIMEOUT = TimeUnit.HOURS.toMillis(1)
    }
}
