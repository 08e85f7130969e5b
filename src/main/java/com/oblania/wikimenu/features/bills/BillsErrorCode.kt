/*
 * Enumerates billing failure kinds, from service and item states to user cancellation, with
 * UNKNOWN as the remaining case.
 */
package com.oblania.wikimenu.features.bills

enum class BillsErrorCode {
    BILLING_UNAVAILABLE, DEVELOPER_ERROR, ERROR, FEATURE_NOT_SUPPORTED, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED, ITEM_UNAVAILABLE, SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, SERVICE_TIMEOUT, USER_CANCELED, UNKNOWN
}
