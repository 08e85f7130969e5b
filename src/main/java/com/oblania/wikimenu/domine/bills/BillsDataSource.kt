/*
 * Contract for starting a purchase of a chosen product offer and acknowledging a purchase; the
 * outcome of a purchase arrives through callbacks rather than a return value.
 */
package com.oblania.wikimenu.domine.bills

import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.bills.ActivityProvider
import com.oblania.wikimenu.features.bills.OnePhaseOfferDetailEntity
import com.oblania.wikimenu.features.bills.ProductDetailsEntity

interface BillsDataSource {
    /**
     * currentPurchase is nullable; the result is passed to success or error.
     */
    suspend fun launchBillingFlow(
        provider: ActivityProvider,
        wantedProduct: ProductDetailsEntity,
        offer: OnePhaseOfferDetailEntity,
        currentPurchase: GooglePurchase?,
        success: (GooglePurchase) -> Unit,
        error: (ErrorData) -> Unit
    )

    suspend fun notifyAck(purchase: GooglePurchase)
}
