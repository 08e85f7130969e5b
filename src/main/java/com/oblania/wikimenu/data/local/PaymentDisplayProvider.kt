package com.oblania.wikimenu.data.local

/**
 * Maps payment method ids to display names; implementations must always give back a non-null name.
 */
interface PaymentDisplayProvider {
    /** return display name of the payment method with [id] */
    fun getDisplayName(id: String): String
}
