// A plain stand-in for the Play Billing classes the app calls, for local runs and tests: there is no
// billing service here. It answers unpaid: no purchases, and a billing flow ends with
// BILLING_UNAVAILABLE. Products come from the app's own catalogue (assets/google-play-products.json).
// Only a test's own call (BillingClient.setPurchasesForTest) can put a purchase there; a billing
// flow for a product so set hands that purchase back.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String = "") {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class BillingClient private constructor(private val context: Context, private val listener: PurchasesUpdatedListener?) {
    var isReady = false
        private set

    /**
     * Here setup always succeeds at once, inside this call. The Play Billing client binds to the
     * Play Store service instead and can report a failed setup or a later disconnect.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** Ends unpaid, unless a test's own call set a purchase of the asked product: that one is handed back. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val asked = params.productDetailsParamsList.mapNotNull { it.productDetails?.productId }
        val bought = purchases.filter { p -> p.products.any { it in asked } }.takeIf { it.isNotEmpty() }
        val result = if (bought != null) BillingResult(BillingResponseCode.OK)
        else BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No billing service on this device")
        Handler(Looper.getMainLooper()).post { listener?.onPurchasesUpdated(result, bought) }
        return result
    }

    /** The catalogue entries (the app's ProductDetailsEntity JSON) whose product id is asked. */
    internal fun products(ids: Collection<String>): List<ProductDetails> {
        val json = context.assets.open(CATALOGUE).bufferedReader().use { it.readText() }
        return JsonParser.parseString(json).asJsonArray.map { it.asJsonObject }.map { p ->
            val offers = p.getAsJsonArray("basePlanOfferDetails")?.map { it.asJsonObject }.orEmpty()
            ProductDetails(
                offers.firstOrNull()?.get("productId")?.asString ?: p["id"].asString.lowercase(),
                p.text("type") ?: ProductType.SUBS, p.text("title").orEmpty(), p.text("description").orEmpty(),
                offers.map { o ->
                    val phase = o.getAsJsonObject("pricingPhase")
                    ProductDetails.SubscriptionOfferDetails(
                        o.text("basePlanId").orEmpty(), o.text("offerIdToken").orEmpty(),
                        o.getAsJsonArray("offerTags")?.map { it.asString }.orEmpty(),
                        ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(
                            "P${phase["billingPeriodInMonth"].asInt}M", phase.text("formattedPrice").orEmpty(),
                            phase["priceAmountMicros"].asLong, phase.text("priceCurrencyCode").orEmpty(),
                            phase["recurrenceMode"]?.asInt ?: 1
                        )))
                    )
                }
            )
        }.filter { it.productId in ids }
    }

    private fun JsonObject.text(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    internal fun acknowledge(token: String?): BillingResult {
        val i = purchases.indexOfFirst { it.purchaseToken == token }
        if (i < 0) return BillingResult(BillingResponseCode.ITEM_NOT_OWNED)
        purchases = purchases.toMutableList().apply { this[i] = this[i].copy(isAcknowledged = true) }
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * This stub builds a client with no listener and without pending purchases enabled. The
         * Play Billing builder throws in both cases.
         */
        fun build() = BillingClient(context, listener)
    }

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val SUBS = "subs"
    }

    object SkuType {
        const val SUBS = "subs"
    }

    companion object {
        private const val CATALOGUE = "google-play-products.json"

        @Volatile
        internal var purchases: List<Purchase> = emptyList()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: the purchases Play would hold for this user. */
        @JvmStatic
        fun setPurchasesForTest(vararg purchases: Purchase) {
            this.purchases = purchases.toList()
        }
    }
}

data class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val isAcknowledged: Boolean = false,
    val isAutoRenewing: Boolean = true
) {
    val originalJson: String
        get() = JSONObject().put("productIds", products.joinToString(",")).put("purchaseToken", purchaseToken)
            .put("purchaseState", purchaseState).put("purchaseTime", purchaseTime).put("acknowledged", isAcknowledged).toString()

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val title: String,
    val description: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String, val offerToken: String, val offerTags: List<String>, val pricingPhases: PricingPhases
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(
        val billingPeriod: String, val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String, val recurrenceMode: Int
    )
}

/** The old SKU form of a catalogue product. */
class SkuDetails internal constructor(val sku: String, val type: String, val title: String, val description: String, val price: String)

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder internal constructor() {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder internal constructor() {
        private var productList = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { this.productList = productList }
        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder internal constructor() {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skusList = emptyList<String>()
        private var skuType = ""
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun setType(type: String) = apply { skuType = type }
        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String?) {
    class Builder internal constructor() {
        private var purchaseToken: String? = null
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>, val skuDetails: SkuDetails?) {
    class Builder internal constructor() {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()
        private var skuDetails: SkuDetails? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }
        /**
         * The update parameters are dropped here, so the flow carries no old purchase token or
         * replacement mode. In Play Billing they decide how an existing subscription is replaced.
         */
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = this
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(productDetailsParamsList, skuDetails)
    }

    class ProductDetailsParams private constructor(val productDetails: ProductDetails?, val offerToken: String?) {
        class Builder internal constructor() {
            private var productDetails: ProductDetails? = null
            private var offerToken: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }
            fun build() = ProductDetailsParams(productDetails, offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class SubscriptionUpdateParams private constructor(val oldPurchaseToken: String?, val replacementMode: Int) {
        class Builder internal constructor() {
            private var oldPurchaseToken: String? = null
            private var replacementMode = 0
            fun setOldPurchaseToken(token: String) = apply { oldPurchaseToken = token }
            fun setSubscriptionReplacementMode(mode: Int) = apply { replacementMode = mode }
            fun build() = SubscriptionUpdateParams(oldPurchaseToken, replacementMode)
        }

        object ReplacementMode {
            const val CHARGE_PRORATED_PRICE = 2
            const val CHARGE_FULL_PRICE = 5
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ProductDetailsResult internal constructor(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class PurchasesResult internal constructor(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class SkuDetailsResult internal constructor(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

private val ok get() = BillingResult(BillingClient.BillingResponseCode.OK)

/**
 * Always OK, and filled from the local catalogue asset. The library asks Play for the products and
 * can return an error or an empty list.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(ok, products(params.productList.map { it.productId }))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = queryPurchasesAsync(params.productType)

/**
 * The product type is ignored here, and every purchase set by the test comes back. The library
 * returns only the purchases of the asked type.
 */
suspend fun BillingClient.queryPurchasesAsync(skuType: String) = PurchasesResult(ok, BillingClient.purchases)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = acknowledge(params.purchaseToken)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) = SkuDetailsResult(ok, products(params.skusList).map {
    SkuDetails(it.productId, it.productType, it.title, it.description,
        it.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.orEmpty())
})
