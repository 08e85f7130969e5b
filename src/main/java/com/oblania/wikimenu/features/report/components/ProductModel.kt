package com.oblania.wikimenu.features.report.components

import java.math.BigDecimal

/**
 * A product row of a report: its id, name, price and how many were sold.
 */
data class ProductModel(
    val uid: String,
    val name: String,
    val price: BigDecimal,
    val counter: String,
)
