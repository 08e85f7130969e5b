package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.order.StatusOrder

/**
 * limit and page are always given for paging.
 */
data class OrderQuery(
    val locationIds: List<String>,
    val status: List<StatusOrder>,
    val courierId: String? = null,
    val fleetId: String? = null,
    val kitchenerId: String? = null,
    val timeQuery: FilterQuery? = null,
    val limit: Int,
    val page: Int,
)
