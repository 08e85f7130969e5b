/*
 * Converts between LocalCurrency values, price strings and display labels. format builds a Locale
 * from the currency's language and country for NumberFormat. getCurrencySymbol recovers a symbol
 * by stripping whitespace, separators and digits, and getSymbol, legacyPriceToLocalCurrency and
 * getLocalCurrency all rely on it. mapStringToLocalCurrency reads back labels written by
 * mapLocalCurrencyToDisplay.
 */
package com.oblania.wikimenu.domine.locale

import android.content.Context
import com.oblania.wikimenu.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun LocalCurrency.displayCountry(): String = Locale(language, country).displayCountry

fun LocalCurrency.format(valueStr: String, symbol: Boolean = true): String {

    // NONE skips parsing, so even non-numeric input comes back unchanged.
    if (this == LocalCurrency.NONE)
        return valueStr

    val prize: Float

    try {
        prize = valueStr.toFloat()
    } catch (e: Exception) {
        // Unparseable text yields an empty string instead of throwing.
        return ""
    }

    val locale = Locale(language, country)
    val formatCurrency = NumberFormat.getCurrencyInstance(locale)
    formatCurrency.currency = Currency.getInstance(locale)
    return formatCurrency.format(prize).let {
        if (symbol) {
            it
        } else {
            // Removes only the recovered symbol, so any spacing the format put around it stays.
            it.replace(it.getCurrencySymbol(), "")
        }
    }
}

/**
 * Null or empty input gives null; other text must exactly match a constant name, or valueOf
 * throws.
 */
fun stringToLocalCurrency(string: String?) = if (string.isNullOrEmpty()) null else LocalCurrency.valueOf(string)

fun Context.mapLocalCurrencyToDisplay(currency: LocalCurrency): String {
    return when (currency) {
        LocalCurrency.NONE -> getString(R.string.label_not_currency)
        LocalCurrency.EUR -> "${currency.name}\t   ( ${getString(R.string.label_currency_euro)} )"
        LocalCurrency.USD -> "${currency.name}\t   ( ${getString(R.string.label_currency_usd)} )"
        else -> if (currency.country.isNotEmpty()) {
            "${currency.name}\t   ( ${currency.displayCountry()} )"
        } else {
            currency.name
        }
    }
}

fun Context.mapStringToLocalCurrency(str: String): LocalCurrency {

    // The not-currency label or empty text maps back to NONE.
    if (str == getString(R.string.label_not_currency) || str.isEmpty())
        return LocalCurrency.NONE

    // The text before the first tab is the constant name that mapLocalCurrencyToDisplay writes; a
    // bare name with no tab also parses.
    return LocalCurrency.valueOf(str.split("\t")[0])
}


fun String.getCurrencySymbol(): String {
    var symbol = ""
    this.forEach {
        when (it) {
            ' ', '.', ',', '\n', '\t', Char(160) -> {}
            Char(49), Char(48), Char(50), Char(51), Char(52), Char(53), Char(54), Char(
                55
            ), Char(56), Char(57) -> {
            }
            else -> symbol += it
        }
    }

    return symbol
}

fun legacyPriceToLocalCurrency(text: String): LocalCurrency {
    // Matches on the stripped symbol; for example, "R$ 12,50" leaves "R$" and gives BRL, and
    // unknown symbols give NONE.
    return when (text.getCurrencySymbol()) {
        "" -> LocalCurrency.NONE
        "$" -> LocalCurrency.USD
        "€" -> LocalCurrency.EUR
        "£" -> LocalCurrency.GBP
        "R$" -> LocalCurrency.BRL
        "S/" -> LocalCurrency.PEN
        "USD" -> LocalCurrency.USD
        else -> LocalCurrency.NONE
    }
}

/**
 * Keeps digits and turns both comma and period into a period; for example, "R$ 12,50" gives
 * "12.50", because non-digits are skipped while nothing has been collected yet.
 */
fun legacyPriceToNumber(price: String): String {

    var value = ""

    price.forEach {
        when (it) {
            ',' -> {
                value += "."
            }
            '.' -> {
                value += "."
            }
            Char(49), Char(48), Char(50), Char(51), Char(52), Char(53), Char(54), Char(
                55
            ), Char(56), Char(57) -> value += it
            // stop at the first other character once digits have been collected
            else -> if (value.isNotEmpty()) return value
        }
    }

    return value
}

fun getLocalCurrencyByDefault(locale: Locale = Locale.getDefault()): LocalCurrency {
    return try {
        // A locale without a currency, or a code with no matching constant, throws and falls back
        // to NONE.
        LocalCurrency.valueOf(Currency.getInstance(locale).currencyCode)
    } catch (e: Exception) {
        LocalCurrency.NONE
    }
}

fun LocalCurrency.getSymbol(): String {
    if (this == LocalCurrency.NONE) return ""

    // Formats the value 1 and strips the digits and separators, leaving only the symbol.
    return this.format("1").getCurrencySymbol()
}

fun getLocalCurrency(first: LocalCurrency, default: LocalCurrency) =
    if (first.getSymbol() == "$" || first.getSymbol().contains("$") || first == LocalCurrency.NONE) {
        default
    } else {
        first
    }
