/*
 * Wraps the Play Billing client to list subscription products and the user's subscription
 * purchases, acknowledge purchases, and launch new, upgrade or downgrade purchase flows. One
 * client is built lazily and connected on demand by getConnectedClient, which starts the
 * connection and polls until onBillingSetupFinished stores a result, throwing an ErrorService on
 * timeout or a non-OK code. Product details are kept in a field between calls, and refreshData
 * clears the cached fields before a billing flow, after an acknowledgement and whenever
 * onPurchasesUpdated fires. launchBillingFlow has to run before onPurchasesUpdated, because it
 * stores the success and error callbacks that the listener invokes.
 */
package com.oblania.wikimenu.features.bills

import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.oblania.wikimenu.data.local.toGooglePurchase
import com.oblania.wikimenu.domine.bills.BillsDataSource
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.PurchaseStatus
import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails
import com.oblania.wikimenu.domine.bills.QueryGooglePurchases
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.ui.LogHelper
import kotlinx.coroutines.delay

/**
 * Acts as both the query interfaces and the billing listeners, so this same instance is handed to
 * the client builder as the purchases listener and to startConnection as the state listener.
 */
class RemoteBillsDataSource(
    private val context: Application,
    private val features: FeaturesDatasource,
) :
    BillsDataSource, PurchasesUpdatedListener, BillingClientStateListener,
    QueryGooglePurchases, QueryGoogleProductsDetails {
    private val log = LogHelper(javaClass.name, "WikiMenuDebug")
    /**
     * Null until the first getConnectedClient call, then reused for every request.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set only by onBillingSetupFinished; while it is null, checkErrorsInResults treats the
     * connection as timed out.
     */
    private var connectionResults: BillingResult? = null


    // the result of play store search and purchases
    private var productDetailsList: List<ProductDetails>? = null
    /**
     * A non-null value is returned as is by getProductPurchases; refreshData and
     * getGooglePurchases set it back to null.
     */
    private var productPurchaseList: List<Purchase>? = null

    /**
     * Reconnects only when the client is not ready, waiting up to 60000 ms in 100 ms steps, which
     * is at most 600 polls, then throws if no setup result arrived or its code is not OK.
     */
    private suspend fun getConnectedClient(): BillingClient {
        if (billingClient == null) {
            log.debug("billingClient BillingClient.newBuilder")
            billingClient = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases()
                .build()
        }
        if (billingClient?.isReady != true) {
            billingClient?.startConnection(this)
            blockUntilConnect(60000)
            checkErrorsInResults()
        }

        return billingClient!!
    }

    /**
     * Builds one SUBS product entry per pay plan, using the plan id mapped through toProductId. A
     * null list from the query is stored as an empty list, so an empty catalog is also reused
     * until it is cleared.
     */
    private suspend fun getBillsProductDetails(): List<ProductDetails> {
        productDetailsList?.let { return it }
        val productList = QueryProductDetailsParams.newBuilder()
        val list = mutableListOf<QueryProductDetailsParams.Product>()
        features.payPlans.map { it.id.toProductId() }
            .forEach {
                list.add(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            }

        productList.setProductList(list)
        val productQueryResult = getConnectedClient().queryProductDetails(productList.build())
        productDetailsList = productQueryResult.productDetailsList ?: emptyList()
        log.debug("fetch productDetailsList")
        return productDetailsList!!
    }

    private suspend fun getProductPurchases(): List<Purchase> {
        productPurchaseList?.let { return it }
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        val purchasesResult = getConnectedClient().queryPurchasesAsync(params)
        // Throws on any non-OK code, because logError keeps its default of false.
        checkError(
            purchasesResult.billingResult.responseCode,
            "Error queryPurchases(BillingClient.SkuType.SUBS) "
        )
        log.debug("fetch productPurchaseList")
        return purchasesResult.purchasesList
    }

    /**
     * A null result means onBillingSetupFinished did not report within the polling window, which
     * is reported as SERVICE_TIMEOUT with code 3000.
     */
    private fun checkErrorsInResults() {
        if (connectionResults == null)
            throw ErrorService(
                ErrorData(
                    code = 3000,
                    data = BillsErrorCode.SERVICE_TIMEOUT
                )
            )
        else
            checkError(connectionResults!!.responseCode, "Error connection")
    }

    // return the current purchases done by the user
    override suspend fun getGooglePurchases(): List<GooglePurchase> {
        val googlePurchase = getProductPurchases()
        val notAckList = googlePurchase.filter { !it.isAcknowledged }
        // Unacknowledged purchases are acknowledged first, then the list is cleared and queried
        // again so the returned purchases reflect the new acknowledgement state. Acknowledge
        // failures are only logged, so the second query still runs.
        val purchases = if (notAckList.isNotEmpty()) {
            log.debug("There is a notAckList, size:" + notAckList.size)

            setAcknowledged(notAckList)
            // refresh after ack
            productPurchaseList = null
            getProductPurchases()
        } else
            googlePurchase
        return purchases.map { it.toGooglePurchase() }
    }

    override suspend fun getProductCatalog(): List<ProductDetailsEntity> {
        val productList = getBillsProductDetails()
        return productList.toProductDetails(features.payPlans)
    }

    // show billing window and buy
    // if currentPurchase is set, the user wants to upgrade or downgrade a product
    override suspend fun launchBillingFlow(
        provider: ActivityProvider,
        wantedProduct: ProductDetailsEntity,
        offer: OnePhaseOfferDetailEntity,
        currentPurchase: GooglePurchase?,
        success: (GooglePurchase) -> Unit,
        error: (ErrorData) -> Unit
    ) {
        // The callbacks are stored before any query, so onPurchasesUpdated can reach them. A later
        // call replaces them.
        successCallback = success
        errorCallback = error

        // Clears the cached details so the offer is matched against a fresh catalog.
        productDetailsList = null
        // If the offer's product is not in the catalog, the method returns without calling either
        // callback.
        val productDetails = getBillsProductDetails().firstOrNull { it.productId == offer.productId }
            ?: // product not in the catalog
            return

        val offerToken = offer.offerIdToken

        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
        log.debug("currentPurchase $currentPurchase")
        log.debug("wantedProduct $wantedProduct")
        // A replacement is set only when there is a current purchase and the status is UPGRADE or
        // DOWNGRADE. Both use the old purchase token; a downgrade charges the full price and an
        // upgrade a prorated price. In every other case the flow buys a new subscription.
        if (currentPurchase != null && (wantedProduct.purchaseStatus == PurchaseStatusAction.UPGRADE || wantedProduct.purchaseStatus == PurchaseStatusAction.DOWNGRADE)) {
            log.debug("purchaseStatusAction $currentPurchase")
            if (wantedProduct.purchaseStatus == PurchaseStatusAction.DOWNGRADE)
                billingFlowParams.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldPurchaseToken(currentPurchase.token)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams
                                .ReplacementMode.CHARGE_FULL_PRICE
                        )
                        .build()
                )
            if (wantedProduct.purchaseStatus == PurchaseStatusAction.UPGRADE)
                billingFlowParams.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(currentPurchase.token)
                        .setSubscriptionReplacementMode(
                            BillingFlowParams.SubscriptionUpdateParams
                                .ReplacementMode.CHARGE_PRORATED_PRICE
                        )
                        .build()
                )
        }

        val billingParams =
            billingFlowParams.setProductDetailsParamsList(
                productDetailsParamsList
            )
                .build()
        // important clear the cache data
        refreshData()
        log.debug("launchBillingFlow: $billingParams")
        // provider.activity is asserted non-null. The returned result is not read, so the outcome
        // arrives only through onPurchasesUpdated.
        getConnectedClient()
            .launchBillingFlow(provider.activity!!, billingParams)
    }

    private fun refreshData() {
        productDetailsList = null
        productPurchaseList = null
    }

    override suspend fun notifyAck(purchase: GooglePurchase) {
        // Skips purchases that are already acknowledged or not in the PURCHASED state, such as
        // pending ones.
        if (purchase.acknowledged || purchase.purchaseStatus != PurchaseStatus.PURCHASED) return
        log.debug(" notifyAck updating ack to ${purchase.productId}")
        val gResult = getConnectedClient().acknowledgePurchase(
            AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.token)
                .build()
        )
        // An acknowledge failure is logged and not thrown, so the caches are still cleared.
        checkError(gResult.responseCode, "Error acknowledgePurchase: ", true)
        refreshData()
    }

    private suspend fun setAcknowledged(notAckList: List<Purchase>) {
        for (purchase in notAckList) {
            log.debug(" setAcknowledged to ${purchase.products[0]}")
            // Checks isAcknowledged again for each purchase, so an already acknowledged purchase
            // in the list is skipped rather than sent.
            if (!purchase.isAcknowledged) {
                val acRes =
                    getConnectedClient().acknowledgePurchase(
                        AcknowledgePurchaseParams
                            .newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    )
                checkError(acRes.responseCode, "Error acknowledgePurchase: ", true)
            }
        }
    }

    /**
     * Both callbacks must be set by launchBillingFlow before onPurchasesUpdated runs; reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var errorCallback: ((ErrorData) -> Unit)
    private lateinit var successCallback: ((GooglePurchase) -> Unit)

    // polls until onBillingSetupFinished delivers a result or the timeout (ms) expires
    private suspend fun blockUntilConnect(timeout: Long): Boolean {
        val step: Long = 100
        var r: BillingResult?
        var n = 0
        while (true) {
            r = connectionResults
            // With timeout 60000 and step 100, the loop stops once n reaches 600, after about 60 s
            // of delays. It returns true only if a result arrived, but getConnectedClient ignores
            // the value and relies on checkErrorsInResults.
            if (r != null || n >= timeout / step) break
            delay(step)
            n++
        }
        return r != null
    }

    // when the user return with the result from the billing window
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The caches are cleared whatever the outcome, so the next query reads fresh data from the
        // store.
        refreshData()
        // An OK code with a null purchase list takes the error path. On success the callback runs
        // once for each purchase.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            log.debug("onPurchasesUpdated success: $purchases")
            for (purchase in purchases) {
                successCallback.invoke(purchase.toGooglePurchase())
            }
        } else {
            // Handle any other error codes.
            val error =
                ErrorData(
                    code = 3000,
                    data = parseError(billingResult.responseCode)
                )
            log.error("onPurchasesUpdated error $error")
            errorCallback.invoke(error)
        }
    }

    // return to code the result from onBillingSetupFinished
    override fun onBillingSetupFinished(results: BillingResult) {
        // Storing the result ends the polling loop in blockUntilConnect.
        connectionResults = results
    }

    // lost the connection
    override fun onBillingServiceDisconnected() {
    }

    /**
     * An OK code does nothing. Any other code builds an ErrorService with code 3000, the parsed
     * code and the prefixed message. It is thrown unless logError is true; for example,
     * checkError(code, "Error acknowledgePurchase: ", true) only logs it and lets the caller
     * continue.
     */
    private fun checkError(code: Int, error: String = "Error: ", logError: Boolean = false) {
        if (BillingResponseCode.OK != code) {
            val aError = "$error ${parseError(code)}"
            val exception = ErrorService(
                error = ErrorData(
                    code = 3000,
                    data = parseError(code)
                    , message = aError
                )
            )
            if (!logError)
                throw exception
            else {
                log.error("checkError", exception)
            }
        }
    }

}
