/*
 * Formats a price string for a currency using the display style the data source holds for it, with
 * the symbol shown or left out as asked.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.CurrencyStylesDataSource
import com.oblania.wikimenu.domine.locale.CustomCurrency
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.priceFormat

class CustomCurrencyImp(
    private val dataSource: CurrencyStylesDataSource
) : CustomCurrency {
    override fun formatPrice(currency: LocalCurrency, value: String, showSymbol: Boolean): String {
        return priceFormat(dataSource.getStyle(currency), value, showSymbol)
    }
}
