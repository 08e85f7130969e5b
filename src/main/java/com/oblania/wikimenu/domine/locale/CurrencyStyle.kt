/*
 * Formatting rules for one currency, built by CurrencyParser and read by priceFormat.
 */
package com.oblania.wikimenu.domine.locale

data class CurrencyStyle(
    val code: String,
    val locale: String,
    val decimal: String,
    val showDecimal: Boolean,
    val symbol: String,
    val symbolLiteral: String = "",
    val symbolPosValue: Boolean,
    val group: String = ""
)
