/*
 * Describes one ordered item with a required uid, count and name, a price held as an optional
 * String, and optional variants.
 */
package com.oblania.wikimenu.features.order.model

data class ItemOrderRemote(
    val uid: Long,
    val count: Int,
    val name: String,
    val price: String? = null,
    val variants: List<VariantRemote>? = null
)
