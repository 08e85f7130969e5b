/*
 * Immutable purchase record with status, flags, token and raw JSON text.
 */
package com.oblania.wikimenu.features.bills

data class AppPurchase(
    val id: String,
    val status: PurchaseStatus,
    val acknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val token: String,
    val json: String
)
