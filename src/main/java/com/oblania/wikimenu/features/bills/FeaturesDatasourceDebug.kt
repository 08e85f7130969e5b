/*
 * Builds on FeaturesDatasourceImpl and also answers the product, purchase and billing interfaces
 * locally. getProductCatalog reads products from the bundled google-play-products.json asset and
 * attaches the matching paid plan from payPlans to each one. launchBillingFlow records a PURCHASED
 * purchase in an in-memory list and reports it straight away. getGooglePurchases returns copies of
 * that list. setMapTest can replace the plan definitions, and payPlans, getPlan and freePlan all
 * derive from them.
 */
package com.oblania.wikimenu.features.bills

import android.content.Context
import com.oblania.wikimenu.data.local.readAssetsFile
import com.oblania.wikimenu.domine.bills.BillsDataSource
import com.oblania.wikimenu.domine.bills.Features
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.bills.PurchaseStatus
import com.oblania.wikimenu.domine.bills.QueryGoogleProductsDetails
import com.oblania.wikimenu.domine.bills.QueryGooglePurchases
import com.oblania.wikimenu.domine.error.ErrorData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FeaturesDatasourceDebug(context: Context, val gson: Gson) : FeaturesDatasourceImpl(context), QueryGoogleProductsDetails, BillsDataSource, QueryGooglePurchases {

    /**
     * When set, its result replaces defineFeatures; while null, the resource-built plans are used.
     */
    private var mapFeaturesForTest: (() -> List<Features>)? = null
    /**
     * Purchases recorded by launchBillingFlow, held only in memory for the life of this instance.
     */
    private val purchases: MutableList<GooglePurchase> = mutableListOf()
    public fun setMapTest(map: () -> List<Features>) {
        mapFeaturesForTest = map
    }

    override fun defineFeatures(): List<Features> {
        return mapFeaturesForTest?.invoke() ?: super.defineFeatures()
    }


    override suspend fun getProductCatalog(): List<ProductDetailsEntity> {
        // Each of these three lookups throws NullPointerException if the plan list lacks that id,
        // including a list supplied through setMapTest. payPlans rebuilds the plans on every
        // access.
        val catalogPlan = payPlans.firstOrNull { it.id == ProductType.CATALOGUE }!!
        val storePlan = payPlans.firstOrNull { it.id == ProductType.STORE }!!
        val basicPlan = payPlans.firstOrNull { it.id == ProductType.BASIC }!!
        val fromJson = getFromJson()
        return fromJson.mapNotNull { product ->
            when (product.id) {
                ProductType.BASIC -> product.copy(features = basicPlan)
                ProductType.STORE -> product.copy(features = storePlan)
                ProductType.CATALOGUE -> product.copy(features = catalogPlan)
                // FREE entries in the JSON are dropped, because the free plan is served by
                // freePlan instead.
                ProductType.FREE -> null
            }
        }
    }

    private fun getFromJson(): List<ProductDetailsEntity> {
        val assets = context.assets
        val s = assets.readAssetsFile("google-play-products.json")
        val list = gson.fromJson(
                s,
                object : TypeToken<List<ProductDetailsEntity>>() {}
        )
        // Throws NullPointerException if Gson returns null, as it does for empty input.
        return list!!

    }

    // Simulates a successful purchase without going through Google Play
    override suspend fun launchBillingFlow(
            provider: ActivityProvider,
            wantedProduct: ProductDetailsEntity,
            offer: OnePhaseOfferDetailEntity,
            currentPurchase: GooglePurchase?,
            success: (GooglePurchase) -> Unit,
            error: (ErrorData) -> Unit
    ) {
        // The offer's productId is converted to a ProductType. Both time fields get the same
        // current time in milliseconds.
        val googlePurchase = GooglePurchase(ProductType.stringToValue(offer.productId), PurchaseStatus.PURCHASED, true, true, "xyz", "", System.currentTimeMillis(), System.currentTimeMillis())
        purchases.add(googlePurchase)
        success(googlePurchase)
    }

    /**
     * Each read stamps reviewTime with the current time on copies, leaving the stored purchases
     * unchanged.
     */
    override suspend fun getGooglePurchases(): List<GooglePurchase> = purchases.map {
        it.copy(
                reviewTime = System.currentTimeMillis()
        )
    }

    override suspend fun notifyAck(appPurchase: GooglePurchase) {

    }
}
