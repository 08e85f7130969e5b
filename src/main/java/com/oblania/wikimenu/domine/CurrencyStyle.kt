package com.oblania.wikimenu.domine

/**
 * Formatting rules derived from a sample by CurrencyParser and consumed by priceFormat.
 */
data class CurrencyStyle(
    val code: String, // "USD"
    val locale: String, // "en-US"
    val decimal: String, // "." or ","
    val showDecimal: Boolean,
    val symbol: String, // "$" or "€"
    val symbolLiteral: String = "", // separator between symbol and value, " " or "\u00A0"
    val symbolPosValue: Boolean, // true if symbol is after value
    val group: String = "" // char need to 1,000 agroup
)
