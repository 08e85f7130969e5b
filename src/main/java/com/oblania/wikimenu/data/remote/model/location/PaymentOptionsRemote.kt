/*
 * Payment settings holding a string set and a PayMethodRemote set; active defaults to false.
 */
package com.oblania.wikimenu.data.remote.model.location

data class PaymentOptionsRemote(
    val version: Int? = null,
    val active: Boolean = false,
    val methods: Set<String>? = null,
    val payMethods: Set<PayMethodRemote>? = null
)
