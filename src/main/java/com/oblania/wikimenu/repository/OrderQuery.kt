package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.common.FilterQuery
import com.oblania.wikimenu.domine.order.StatusOrder

/**
 * Null list fields are separate from an empty list; limit and page are always given for paging.
 */
data class OrderQuery(
    val locationsIn: List<String>?,
    val statusIn: List<StatusOrder>?,
    val courier: String? = null,
    val fleet: String? = null,
    val kitchen: String? = null,
    val filterTime: FilterQuery? = null,
    val limit: Int,
    val page: Int,
)
