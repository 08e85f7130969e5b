/*
 * Flat order node for the Realtime Database; defaults for every field give the no-argument
 * constructor Firebase needs to deserialize.
 */
package com.oblania.wikimenu.features.order.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Fields in stored nodes that have no matching property are skipped without a warning.
 */
@IgnoreExtraProperties
class OrderRt(
    val id: String = "",
    val rtId: String? = null,
    val timestamp: Long = 0L,
    val client: String? = null,
    val location: String? = null,
    val status: String? = null,
    val courier: String? = null,
    val kitchen: String? = null
)
