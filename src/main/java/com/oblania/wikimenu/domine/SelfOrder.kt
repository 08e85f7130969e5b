/*
 * Bundles a required self-order store with optional client info and payment options; version
 * defaults to 1.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.pay.PaymentOptions

data class SelfOrder(
    val version: Int = 1,
    val store: SelfOrderStore,
    val clientInfo: ClientInfo? = null,
    val paymentOptions: PaymentOptions? = null,
)
