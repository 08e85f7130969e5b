package com.oblania.wikimenu.domine.bills

/**
 * Purchase made through Stripe; passes productId up to AppPurchase, unlike GooglePurchase.
 */
data class StripePurchase(
    val productId: ProductType,
    val purchaseStatus: PurchaseStatus,
): AppPurchase( productId)
