/*
 * Holds purchase record fields, where only id and status must be given and every other field
 * defaults to null.
 */
package com.oblania.wikimenu.data.remote.model

/**
 * Finish and review each have a Long time and a String date, while purchase has only a Long time.
 */
data class PurchaseRemote(
    val type: String? = null,
    val id: String,
    val status: String,
    val acknowledged: Boolean? = null,
    val token: String? = null,
    val json: String? = null,
    val isAutoRenewing: Boolean? = null,
    val finishTime: Long? = null,
    val finishDate: String? = null,
    val stripeId: String? = null,
    val reviewTime: Long? = null,
    val reviewDate: String? = null,
    val purchaseTime: Long? = null,
)
