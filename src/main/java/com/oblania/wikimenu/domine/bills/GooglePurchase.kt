/*
 * Carries one Google purchase with token, JSON and timestamps, giving AppPurchase its product,
 * status and 1.
 */
package com.oblania.wikimenu.domine.bills

data class GooglePurchase(
    val productId: ProductType,
    val purchaseStatus: PurchaseStatus,
    val acknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val token: String,
    val json: String,
    val reviewTime: Long,
    val purchaseTime: Long,
) : AppPurchase(productId, purchaseStatus, 1)
