/*
 * Holds a payment method id, a display name that defaults to empty, and an optional change amount.
 */
package com.oblania.wikimenu.domine.order

data class PayMethodOrder(
    val id: String,
    val displayName: String = "",
    val change: Float? = null
)
