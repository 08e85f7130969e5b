/*
 * One payment method as received remotely; only id is required, every other field defaults to
 * null.
 */
package com.oblania.wikimenu.data.remote.model.location

data class PayMethodRemote(
    val id: String,
    val name: String? = null,
    val displayName: String? = null,
    val paymentInfo: PayInfoRemote? = null,
    val iconUrl: String? = null,
    @Deprecated("it is moved to paymentInfo")
    val inputValue: Any? = null
)
