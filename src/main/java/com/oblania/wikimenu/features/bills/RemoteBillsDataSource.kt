/*
 * Translates an integer response code from the Play Billing library's BillingClient into the app's
 * BillsErrorCode, mapping each listed response code to the enum entry of the same name.
 */
package com.oblania.wikimenu.features.bills

import com.android.billingclient.api.BillingClient
import com.oblania.wikimenu.features.bills.BillsErrorCode.*

internal fun parseError(code: Int): BillsErrorCode {
    // Example: ITEM_ALREADY_OWNED maps to ITEM_ALREADY_OWNED, while any unlisted code, OK
    // included, maps to UNKNOWN.
    return when (code) {
        BillingClient.BillingResponseCode.USER_CANCELED -> USER_CANCELED
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> FEATURE_NOT_SUPPORTED
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> SERVICE_TIMEOUT
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> DEVELOPER_ERROR
        BillingClient.BillingResponseCode.ERROR -> ERROR
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ITEM_ALREADY_OWNED
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> ITEM_UNAVAILABLE
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> SERVICE_DISCONNECTED
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> SERVICE_UNAVAILABLE
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> ITEM_NOT_OWNED
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> BILLING_UNAVAILABLE
        else -> UNKNOWN
    }
}
