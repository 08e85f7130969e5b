/*
 * Holds a store's sales report for a time and status filter: totals, revenue, per-item rows and
 * per-channel order counts.
 */
package com.oblania.wikimenu.domine.location

import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.order.StatusOrder

/**
 * Only filterTime, filterStatus and items must be passed; the other fields default to zero.
 */
data class ReportEntity(
    val store: Int = 0,
    val filterTime: FilterQuery,
    val filterStatus: List<StatusOrder>,
    val totalOrders: Int = 0,
    val totalRevenue: Double = 0.0,
    val totalItems: Int = 0,
    val deliveryRevenue: Double = 0.0,
    val items: List<ReportItemEntity>,
    val deliveryOrders: Int = 0,
    val localPosOrders: Int = 0,
    val pickupOrders: Int = 0,
    val selfOrderOrders: Int = 0,
    val takeawayOrders: Int = 0,
)
