/*
 * Database form of an order with nested points and items. The defaults give Firebase a no-arg
 * constructor, and an absent timestamp reads as 0 rather than null, unlike every other field.
 */
package com.oblania.wikimenu.data.remote.model.rt

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
class OrderRt(
    val timestamp: Long = 0,
    val client: String? = null,
    val delivery: String? = null,
    val location: String? = null,
    val currency: String? = null,
    val type: String? = null,
    val status: String? = null,
    val total: String? = null,
    val payment: String? = null,
    val startPoint: GeoPointRt? = null,
    val endPoint: GeoPointRt? = null,
    val items: List<OrderItemRt>? = null
)
