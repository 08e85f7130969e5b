/*
 * Groups one report entry's values, all as text except the variants flag.
 */
package com.oblania.wikimenu.features.report.components

data class TopItem(
    val uid: String,
    val price: String,
    val name: String,
    val counter: String,
    val variants: Boolean,
    val itemRevenue: String
)
