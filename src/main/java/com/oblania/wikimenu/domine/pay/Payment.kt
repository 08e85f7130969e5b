/*
 * Shared shape of a payment, whose label is displayName or, when that is null, id.
 */
package com.oblania.wikimenu.domine.pay

interface Payment {
    val id: String
    val name: String?
    val displayName: String?
    val iconUrl: String?
    val paymentInfo: PaymentInfo?

    fun getDisplayLabel(): String {
        return displayName ?: id
    }
}
