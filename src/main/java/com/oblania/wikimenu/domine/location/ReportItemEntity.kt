/*
 * One item's row in a sales report, with its count and revenue.
 */
package com.oblania.wikimenu.domine.location

data class ReportItemEntity(
    val basePrice: Double,
    val counter: Int,
    val name: String,
    val uid: Int,
    val itemRevenue: Double,
    val variants: Boolean,
)
