/*
 * Converts Play Billing Purchase objects into the app's GooglePurchase model and maps the integer
 * purchase state to PurchaseStatus.
 */
@file:JvmName("StoreItemDataModelKt")

package com.oblania.wikimenu.data.local

import com.android.billingclient.api.Purchase
import com.oblania.wikimenu.domine.bills.GooglePurchase
import com.oblania.wikimenu.domine.bills.ProductType
import com.oblania.wikimenu.domine.bills.PurchaseStatus

/**
 * Only the first product id of the purchase is kept, and reviewTime records when this conversion
 * runs rather than any value from the purchase.
 */
fun Purchase.toGooglePurchase(): GooglePurchase = GooglePurchase(
    productId = ProductType.stringToValue(products[0]),
    token = purchaseToken,
    purchaseStatus = parsePurchaseStatus(purchaseState),
    json = originalJson,
    acknowledged = isAcknowledged,
    isAutoRenewing = isAutoRenewing,
    reviewTime = System.currentTimeMillis(),
    purchaseTime = purchaseTime,
)

/**
 * Any state code other than the three listed falls back to UNSPECIFIED_STATE.
 */
fun parsePurchaseStatus(status: Int): PurchaseStatus = when (status) {
    Purchase.PurchaseState.UNSPECIFIED_STATE -> PurchaseStatus.UNSPECIFIED_STATE
    Purchase.PurchaseState.PURCHASED -> PurchaseStatus.PURCHASED
    Purchase.PurchaseState.PENDING -> PurchaseStatus.PENDING
    else -> PurchaseStatus.UNSPECIFIED_STATE
}
