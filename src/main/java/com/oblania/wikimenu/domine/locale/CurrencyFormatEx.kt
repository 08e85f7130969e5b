/*
 * Turns a numeric string into price text for a CurrencyStyle. The value is parsed as a Float and
 * rounded to cents when decimals are shown. It is then split into whole and fractional digits, the
 * whole part is grouped by groupFormat, and the symbol is placed before or after the amount.
 * Unparsable input gives an empty string.
 */
package com.oblania.wikimenu.domine.locale

import kotlin.math.floor
import kotlin.math.round

fun priceFormat(
    style: CurrencyStyle,
    valueStr: String,
    showSymbol: Boolean = true
): String {
    var result = ""
    val value = try {
        valueStr.toFloat()
    } catch (_: Exception){
        return result
    }
    val rounded = if (style.showDecimal) round(value * 100) / 100 else value
    val intValue = rounded.toInt().toFloat()
    val decimalValue = rounded - intValue
    val integerValue = floor(rounded)
    // For a fraction of 0.5, String.format gives "0.50" or "0,50" depending on the default locale.
    // Both prefixes are stripped, so with decimal "," this yields ",50".
    val decimalPart = if (style.showDecimal) {
        String.format("%.2f", decimalValue)
            .replace("0.","")
            .replace("0,","")
            .let {
                style.decimal + it
            }
    } else ""
    // symbolPart goes after the amount, symbolValue before it
    var symbolPart = ""
    var symbolValue = ""
    if (style.symbolPosValue) {
        symbolPart = style.symbolLiteral + style.symbol
    } else {
        symbolValue = style.symbol + style.symbolLiteral
        symbolPart = ""
    }
    val integerPart = if (style.group != "") {
        groupFormat(integerValue.toString().replace(".0",""),style.group[0])
    } else integerValue.toString().replace(".0","")
    if (showSymbol) {
        result = symbolValue + integerPart + decimalPart + symbolPart
    } else result = integerPart + decimalPart
    return result
}

// Inserts the group separator every three digits, counting from the right
fun groupFormat(integerStr: String, group: Char) : String {
    val order = integerStr.reversed()
    val result = mutableListOf<Char>()
    order.forEachIndexed { index, c ->
        result.add(c)
        // "123456" becomes "123,456"; the length check stops a separator from appearing before the
        // first digit.
        if ((index + 1) % 3 == 0 && (index + 1) < order.length)result.add(group)
    }
    return result.reversed().joinToString(separator = "")
}
