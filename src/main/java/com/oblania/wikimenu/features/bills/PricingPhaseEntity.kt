/*
 * Holds one billing phase of an offer, with prices in micros, and derives per-month prices and a
 * discount relative to maximumPriceMicrosByMonth.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.stringToLocalCurrency
import kotlin.math.roundToInt

data class PricingPhaseEntity(
    val billingPeriodInMonth: Int,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val recurrenceMode: Int,
    val maximumPriceMicrosByMonth: Long,
    val minimumPriceMicrosByMonth: Long,
) {
    private val priceByMonth: Float
        get() = (priceAmountMicros / 1000000F / billingPeriodInMonth)

    fun getFormattedPriceByMont(format: CustomCurrency): String {
        val currency = stringToLocalCurrency(priceCurrencyCode) ?: LocalCurrency.NONE
        return format.formatPrice(currency, priceByMonth.toString(), true)
    }

    val priceMicrosByMonth: Long
        get() = (priceAmountMicros / billingPeriodInMonth)

    val discount: Int
        get() {
            val price = maximumPriceMicrosByMonth / 1000000F
            // A month price of 8 against a maximum of 10 gives (0.8 - 1) * 100 = -20, so cheaper
            // offers come out negative.
            return ((priceByMonth / price - 1) * 100).roundToInt()
        }
}
