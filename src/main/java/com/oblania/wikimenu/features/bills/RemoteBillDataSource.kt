/*
 * Wraps a Google Play BillingClient to read the user's subscriptions, fetch subscription SKU
 * details, acknowledge purchases and start purchase flows. Each of these operations first calls
 * getConnectedClient, which builds the client lazily, starts the connection and polls until
 * onBillingSetupFinished stores a result in connectionResults. Non-OK response codes become
 * ErrorService exceptions with service type 3000 through checkError and parseError. Purchase flow
 * outcomes arrive asynchronously in onPurchasesUpdated, which forwards them to the callbacks
 * stored by launchBillingFlow.
 */
package com.oblania.wikimenu.features.bills

import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.oblania.wikimenu.data.local.toEntity
import com.oblania.wikimenu.domine.ErrorData
import com.oblania.wikimenu.domine.ErrorService
import com.oblania.wikimenu.features.home.ActivityProvider
import com.oblania.wikimenu.ui.LogHelper
import kotlinx.coroutines.delay

/**
 * Registers itself as both the purchase listener and the connection listener, so one client
 * instance reports setup results and purchase results back to this object.
 */
class RemoteBillDataSource(private val skuList: Array<String>,
                           private val context: Application):PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Stays null until getConnectedClient first runs, then the same instance is reused by every
     * later call.
     */
    private var billingClient: BillingClient? = null
    private val log = LogHelper(this.javaClass.name, "RemoteBillDataSource")

    /**
     * Assigned by launchBillingFlow and read by onPurchasesUpdated, so a flow must be launched
     * before purchase updates can be delivered.
     */
    private lateinit var successCallback: (AppPurchase) -> Unit
    private lateinit var errorCallback: (ErrorData) -> Unit

    /**
     * Set only by onBillingSetupFinished; while null, checkErrorsInResults treats the connection
     * as timed out.
     */
    private var connectionResults: BillingResult? = null

    /**
     * Returns the cached client when it is ready; otherwise it starts the connection and waits up
     * to 60000 ms (600 polls of 100 ms) for the setup result, throwing ErrorService if none
     * arrived or its code is not OK.
     */
    internal suspend fun getConnectedClient(): BillingClient {
        val net = this.billingClient ?: BillingClient
            .newBuilder(this.context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        this.billingClient = net
        return if (!net.isReady) {
            net.startConnection(this)
            blockUntilConnect(60000L)
            checkErrorsInResults()
            net
        } else {
            net
        }
    }

    /**
     * A missing setup result maps to SERVICE_TIMEOUT, while a result with a non-OK code is raised
     * through checkError with the mapped code.
     */
    private fun checkErrorsInResults() {
        val results = this.connectionResults
            ?: throw ErrorService(
                ErrorData(
                    serviceTypeCode = 3000,
                    errorCode = BillsErrorCode.SERVICE_TIMEOUT
                )
            )
        this.checkError(results.responseCode, "Error connection")
    }

    /**
     * Converts each owned subscription Purchase to an AppPurchase with toEntity and logs it;
     * yields an empty list when the user owns none, and throws ErrorService when the query code is
     * not OK.
     */
    suspend fun fetchSubs(): List<AppPurchase> {

        val result = mutableListOf<AppPurchase>()

        val billingConnection = this.getConnectedClient()

        val queryItems = billingConnection.queryPurchasesAsync(BillingClient.SkuType.SUBS)
        this.checkError(
            queryItems.billingResult.responseCode, "Error queryPurchases(BillingClient.SkuType.SUBS) "
        )
        val apiResult = queryItems.purchasesList
        this.checkError(queryItems.billingResult.responseCode, "Error queryPurchases) ")
        apiResult.forEach {
            val subscription = it.toEntity()
            result.add(subscription)
            log.debug(subscription.toString())
        }
        return result
    }

    /**
     * Asks for details of every id in skuList as subscriptions; a null detail list from the
     * library becomes an empty list.
     */
    suspend fun fetchSkuDetails(): List<SkuDetails> {
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(this.skuList.toList()).setType(BillingClient.SkuType.SUBS)
        val billingConnection = this.getConnectedClient()

        val skuDetailsResult = billingConnection.querySkuDetails(params.build())
        return skuDetailsResult.skuDetailsList ?: emptyList()
    }

    /**
     * Only a PURCHASED, not yet acknowledged purchase is sent to the library; any other input
     * comes back as an unchanged copy, and a successful acknowledgement returns a copy with
     * acknowledged set to true.
     */
    suspend fun ackPurchase(purchase: AppPurchase): AppPurchase {
        var copyItem = purchase.copy()
        if (copyItem.status != PurchaseStatus.PURCHASED) return copyItem
        if (copyItem.acknowledged) return copyItem
        val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(copyItem.token)
        val result = this.getConnectedClient().acknowledgePurchase(ack.build())
        this.checkError(result.responseCode, "Error acknowledgePurchase: ")
        copyItem = copyItem.copy(acknowledged = true)
        return copyItem
    }

    // Polls every 100 ms until the setup callback delivers a result or the timeout runs out.
    internal suspend fun blockUntilConnect(timeout: Long): Boolean {
        // With timeout 60000 the loop runs 600 times; a timeout below 100 gives zero iterations,
        // leaving only the final check.
        for (x in 1..timeout / 100) {
            if (this.connectionResults != null) return true
            delay(100L)
        }
        return this.connectionResults != null
    }

    suspend fun launchBillingFlow(provider: ActivityProvider,
                                  skuDetails: SkuDetails,
                                  success: (AppPurchase) -> Unit,
                                  error: (ErrorData) -> Unit
    ) {
        // Callbacks are stored before connecting so the asynchronous onPurchasesUpdated has
        // somewhere to report this flow's outcome.
        this.successCallback = success
        this.errorCallback = error
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

        val facade = provider.getActivity()

        val billingConnection = this.getConnectedClient()
        billingConnection.launchBillingFlow(facade, flowParams)
    }

    /**
     * OK with a non-null list sends each purchase to successCallback; any other case, including OK
     * with a null list, sends one error with the mapped code, such as USER_CANCELED when the user
     * backs out.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        var handled = false

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handled = true
            purchases.forEach {
                successCallback(it.toEntity())
            }
        }
        if (!handled) {
            val code = parseError(billingResult.responseCode)
            val error = ErrorData(
                serviceTypeCode = 3000,
                errorCode = code
            )
            errorCallback(error)
        }
    }

    /**
     * Called by the library after startConnection; storing the result is what ends the polling in
     * blockUntilConnect.
     */
    override fun onBillingSetupFinished(results: BillingResult) {
        this.connectionResults = results
    }


    override fun onBillingServiceDisconnected() {

    }

    /**
     * The message joins the prefix and the mapped code, so a failed acknowledgement with
     * ITEM_NOT_OWNED reads "Error acknowledgePurchase:  ITEM_NOT_OWNED".
     */
    private fun checkError(code: Int, error: String = "Error: ") {
        if (code != BillingClient.BillingResponseCode.OK) {
            throw ErrorService(
                ErrorData(
                    serviceTypeCode = 3000,
                    what = "$error ${parseError(code)}",
                    errorCode = parseError(code)
                )
            )
        }
    }

}

/**
 * Maps each listed library response code to the same-named BillsErrorCode; any other code, OK
 * included, yields UNKNOWN.
 */
fun parseError(code: Int): BillsErrorCode {
    return when (code) {
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> BillsErrorCode.FEATURE_NOT_SUPPORTED
        BillingClient.BillingResponseCode.USER_CANCELED -> BillsErrorCode.USER_CANCELED
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillsErrorCode.SERVICE_UNAVAILABLE
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BillsErrorCode.BILLING_UNAVAILABLE
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> BillsErrorCode.ITEM_UNAVAILABLE
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> BillsErrorCode.DEVELOPER_ERROR
        BillingClient.BillingResponseCode.ERROR -> BillsErrorCode.ERROR
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> BillsErrorCode.ITEM_ALREADY_OWNED
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> BillsErrorCode.ITEM_NOT_OWNED
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> BillsErrorCode.SERVICE_DISCONNECTED
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> BillsErrorCode.SERVICE_TIMEOUT
        else -> BillsErrorCode.UNKNOWN
    }
}
