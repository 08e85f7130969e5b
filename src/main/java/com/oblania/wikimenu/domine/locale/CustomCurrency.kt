package com.oblania.wikimenu.domine.locale

/**
 * A fun interface, so a lambda can supply the formatting.
 */
fun interface CustomCurrency {
    fun formatPrice(currency:LocalCurrency, value: String, showCurrencySymbol: Boolean = true): String
}
