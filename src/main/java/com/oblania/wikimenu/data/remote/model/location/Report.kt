/*
 * Report data with status and time filters, per-item entries, order counts per channel and revenue
 * totals; all but filterTime default to empty or zero.
 */
package com.oblania.wikimenu.data.remote.model.location

data class Report(
    val filterStatusIn: List<String> = listOf(),
    val store: Int = 0,
    val filterTime: FilterTimeRemote? = null,
    val deliveryRevenue: Double = 0.0,
    val items: List<ItemReport> = listOf(),
    val deliveryOrders: Int = 0,
    val localPosOrders: Int = 0,
    val pickupOrders: Int = 0,
    val selfOrderOrders: Int = 0,
    val takeawayOrders: Int = 0,
    val totalItems: Int = 0,
    val totalOrders: Int = 0,
    val totalRevenue: Double = 0.0
)
