/*
 * Turns Play Billing product details into the app's product, offer and pricing entities. Only
 * subscription offers with exactly one pricing phase are kept. Each phase price is converted to a
 * per-month amount by dividing by its billing period in months. The highest and lowest monthly
 * amounts across a product's kept offers are computed once and copied into every offer's pricing
 * entity. The list conversion pairs each product with the Features entry whose id matches its
 * product id.
 */
package com.oblania.wikimenu.features.bills

import com.android.billingclient.api.ProductDetails
import com.oblania.wikimenu.domine.bills.Features
import com.oblania.wikimenu.domine.bills.ProductType

/**
 * A null subscriptionOfferDetails gives an empty list, and offers with zero or several phases are
 * dropped.
 */
fun ProductDetails.getOnePhaseList() =
        subscriptionOfferDetails.orEmpty().filter {
            it.pricingPhases.pricingPhaseList.size == 1
        }

/**
 * Starts at 0, so a product with no one-phase offers reports a maximum of 0.
 */
fun ProductDetails.getMaxPriceMicrosByMonth(): Long {
    var max = 0L
    getOnePhaseList().forEach {
        val item = it.pricingPhases.pricingPhaseList[0]
        if (item.priceAmountMicrosByMonth > max) {
            max = item.priceAmountMicrosByMonth
        }
    }
    return max
}

/**
 * Starts at Long.MAX_VALUE, which is also what a product with no one-phase offers returns.
 */
fun ProductDetails.getMinPriceMicrosByMonth(): Long {
    var min = Long.MAX_VALUE
    getOnePhaseList().forEach {
        val item = it.pricingPhases.pricingPhaseList[0]
        if (item.priceAmountMicrosByMonth < min) {
            min = item.priceAmountMicrosByMonth
        }
    }
    return min
}

// Billing periods are ISO 8601 durations; unknown ones count as one month
fun ProductDetails.PricingPhase.getBillingPeriodInMonth() = when (billingPeriod) {
    "P1M" -> 1
    "P6M" -> 6
    "P3M" -> 3
    else -> 1
}

/**
 * Integer division truncates, so a six-month phase of 59_990_000 micros gives 9_998_333 per month.
 */
val ProductDetails.PricingPhase.priceAmountMicrosByMonth: Long
    get() = priceAmountMicros / getBillingPeriodInMonth()

fun ProductDetails.toProductDetails(features: Features): ProductDetailsEntity {
    // Both bounds are computed before mapping so every offer entity carries the same pair.
    val maximumPriceByMonth = getMaxPriceMicrosByMonth()
    val minimumPriceByMonth = getMinPriceMicrosByMonth()
    return ProductDetailsEntity(
            id = ProductType.stringToValue(productId),
            title = this.title,
            description = this.description,
            features = features,
            type = this.productType,
            basePlanOfferDetails = this.getOnePhaseList().map {
                it.toProductDetails(productId, maximumPriceByMonth, minimumPriceByMonth)
            },
            maxPriceMicrosByMonth = maximumPriceByMonth,
            minimumPriceByMonth = minimumPriceByMonth
    )
}

fun List<ProductDetails>.toProductDetails(skuList: List<Features>): List<ProductDetailsEntity> {
    // A product with no matching Features entry is dropped, and if several entries match, the
    // first one found is used.
    return map { detail -> skuList.find { it.id.toProductId() == detail.productId }?.let { detail.toProductDetails(it) } }.filterNotNull()
}

fun ProductDetails.SubscriptionOfferDetails.toProductDetails(productId: String,
                                                             maximumPriceByMonth: Long,
                                                             minimumPriceByMonth: Long)
: OnePhaseOfferDetailEntity {
    return OnePhaseOfferDetailEntity(
            productId = productId,
            basePlanId = basePlanId,
            offerIdToken = offerToken,
            offerTags = offerTags,
            pricingPhase = pricingPhases.pricingPhaseList[0].toProductDetails(maximumPriceByMonth, minimumPriceByMonth)
    )
}

fun ProductDetails.PricingPhase.toProductDetails(
        maximumPriceByMonth: Long,
        minimumPriceMicrosByMonth: Long
) = PricingPhaseEntity(
        billingPeriodInMonth = getBillingPeriodInMonth(),
        formattedPrice = formattedPrice,
        priceAmountMicros = priceAmountMicros,
        priceCurrencyCode = priceCurrencyCode,
        recurrenceMode = recurrenceMode,
        maximumPriceMicrosByMonth = maximumPriceByMonth,
        minimumPriceMicrosByMonth = minimumPriceMicrosByMonth
)
