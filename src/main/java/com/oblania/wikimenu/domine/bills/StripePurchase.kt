package com.oblania.wikimenu.domine.bills

/**
 * Purchase made through Stripe; on equal value it ranks above a Google purchase, then a trial.
 */
data class StripePurchase(
    val productId: ProductType,
    val purchaseStatus: PurchaseStatus,
): AppPurchase(productId, purchaseStatus, 2)
