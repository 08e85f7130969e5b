/*
 * Contract for formatting a price string for a given local currency.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency

interface CustomCurrency{
    fun formatPrice(currency: LocalCurrency, value: String, showSymbol: Boolean): String
}
