/*
 * Bundles a purchase id and status with optional acknowledgement, token, JSON and auto-renew
 * flags.
 */
package com.oblania.wikimenu.data.remote.model.request

data class PostPurchase(
    val id: String,
    val status: String,
    val acknowledged: Boolean? = false,
    val token : String? = "",
    val json : String? = "",
    val isAutoRenewing : Boolean = false
)
