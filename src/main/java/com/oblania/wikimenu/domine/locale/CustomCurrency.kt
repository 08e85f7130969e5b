package com.oblania.wikimenu.domine.locale

/**
 * Formats a price for a currency; the symbol is shown unless the caller turns it off.
 */
interface CustomCurrency {
    fun formatPrice(currency:LocalCurrency, value: String, showCurrencySymbol: Boolean = true): String
}
