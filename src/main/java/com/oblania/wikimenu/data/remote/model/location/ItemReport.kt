/*
 * Per-item figures: base price, counter, name, uid, revenue and a variants flag, each defaulting
 * to zero, empty or false when omitted.
 */
package com.oblania.wikimenu.data.remote.model.location

data class ItemReport(
    val basePrice: Double = 0.0,
    val counter: Int = 0,
    val name: String = "",
    val uid: Int = 0,
    val itemRevenue: Double = 0.0,
    val variants: Boolean = false
)
