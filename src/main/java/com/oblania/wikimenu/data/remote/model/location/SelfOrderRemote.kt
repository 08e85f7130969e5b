/*
 * Bundles store, payment options and client info; version defaults to 0, others to null.
 */
package com.oblania.wikimenu.data.remote.model.location

data class SelfOrderRemote(
    val version: Int = 0,
    val store: SelfOrderStoreRemote? = null,
    val paymentOptions: PaymentOptionsRemote? = null,
    val clientInfo: ClientInfoRemote? = null
)
