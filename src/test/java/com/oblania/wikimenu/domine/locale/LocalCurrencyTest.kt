/*
 * Maps stored names, locales and legacy price text to LocalCurrency, and formats a locale
 * currency's price through the style parsed from that currency's own formatted sample.
 */
package com.oblania.wikimenu.domine.locale

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class LocalCurrencyTest {

    @Test
    fun storedCurrencyNameMapsToItsLocalCurrency() {
        assertEquals(LocalCurrency.BRL, stringToLocalCurrency("BRL"))
        assertEquals(null, stringToLocalCurrency(""))
    }

    @Test
    fun countryCurrencyOfALocationFormatsItsPrice() {
        val currency = getLocalCurrencyByDefault(Locale("es", "ES"))
        assertEquals(LocalCurrency.EUR, currency)
        val style = CurrencyParser.toCurrencyStyle(currency, currency.format("1000"))
        // The locale's own format puts a no-break space between value and symbol, unlike the typed
        // sample in the parser test.
        assertEquals("1.000,50\u00A0€", priceFormat(style, "1000.5"))
        // 1.999 is read with a dot decimal and rounds up to 2,00.
        assertEquals("2,00\u00A0€", priceFormat(style, "1.999"))
    }

    @Test
    fun localeWithoutListedCurrencyFallsBackToNone() {
        assertEquals(LocalCurrency.NONE, getLocalCurrencyByDefault(Locale("is", "IS")))
    }

    @Test
    fun legacyPriceTextGivesCurrencyAndNumber() {
        assertEquals(LocalCurrency.BRL, legacyPriceToLocalCurrency("R$ 12,50"))
        assertEquals("12.50", legacyPriceToNumber("R$ 12,50"))
    }
}
