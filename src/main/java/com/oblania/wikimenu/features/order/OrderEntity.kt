/*
 * Describes one order: its client, status and type, total as a string, start and end points, and
 * its items.
 */
package com.oblania.wikimenu.features.order

data class OrderEntity(
    override val key: String = "",
    val timestamp: Long = 0,
    val client: String,
    val delivery: String? = null,
    val location: String,
    val status: OrderStatus,
    val type: OrderType,
    val currency: String,
    val total: String,
    val payment: PaymentType,
    val startPoint: GeoPoint,
    val endPoint: GeoPoint,
    val items: List<OrderItem>
) : OrderKey
