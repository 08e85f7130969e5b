/*
 * Holds report display values: revenues and order total as strings, filters as Ints, top items,
 * and per-channel order counts that default to zero.
 */
package com.oblania.wikimenu.features.report.components

data class ReportContentModel(
    val filterTimeTitle: Int,
    val filterTimeDate: String,
    val filterStatus: List<Int>,
    val totalRevenue: String,
    val deliveryRevenue: String,
    val totalOrders: String,
    val items: List<TopItem>,
    val deliveryOrders: Int = 0,
    val localPosOrders: Int = 0,
    val pickupOrders: Int = 0,
    val selfOrderOrders: Int = 0,
    val takeawayOrders: Int = 0
)
