/*
 * Immutable record with a required id plus optional change and display name.
 */
package com.oblania.wikimenu.features.order.model

data class PayRemote(
    val id: String,
    val change: Float? = null,
    val displayName: String? = null,
)
