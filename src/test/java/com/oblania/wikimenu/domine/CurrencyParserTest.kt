/*
 * Reads a currency style out of a formatted sample price and formats numbers with it, once for a
 * symbol after the value with comma decimals and once for a leading symbol with no decimals.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyParserTest {

    @Test
    fun symbolAfterValueIsReadFromTheSampleAndKeptWhenFormatting() {
        val style = CurrencyParser.toCurrencyStyle(LocalCurrency.EUR, "1.000,00 €")

        assertEquals(CurrencyStyle("EUR", "es-ES", ",", true, "€", " ", true, "."), style)
        assertEquals("1.234,50 €", priceFormat(style, "1234.5"))
        // 999.999 rounds to two decimals and the carry reaches the thousands group, giving
        // 1.000,00.
        assertEquals("1.000,00 €", priceFormat(style, "999.999"))
    }

    @Test
    fun symbolBeforeValueWithoutSpaceAndWithoutDecimals() {
        val style = CurrencyParser.toCurrencyStyle(LocalCurrency.USD, "$1,000")

        assertEquals(CurrencyStyle("USD", "en-US", "", false, "$", "", false, ","), style)
        assertEquals("$1,234,567", priceFormat(style, "1234567"))
    }
}
