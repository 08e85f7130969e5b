/*
 * Wraps a time-limited purchase as an AppPurchase with 0 passed on, reporting expiry against the
 * device clock.
 */
package com.oblania.wikimenu.domine.bills

data class TrialPurchase(
    val productId: ProductType,
    val purchaseStatus: PurchaseStatus,
    val finishTime:Long
): AppPurchase(productId,purchaseStatus, 0) {

    val isFinished : Boolean get() {
        val now=System.currentTimeMillis()
        return finishTime-now < 0
    }
}
