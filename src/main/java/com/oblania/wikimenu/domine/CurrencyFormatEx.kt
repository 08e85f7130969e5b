/*
 * Turns a numeric string into a price string that follows a CurrencyStyle: priceFormat rounds and
 * splits the value, groupFormat adds thousands separators, and the symbol goes before or after the
 * number as the style says.
 */
package com.oblania.wikimenu.domine

import kotlin.math.floor
import kotlin.math.round

fun priceFormat(style: CurrencyStyle, valueStr: String, showSymbol: Boolean = true): String {
    var result = ""
    val valueFl = try {
        valueStr.toFloat()
    } catch (e: Exception) {
        // Input that cannot be parsed returns an empty string.
        return result
    }
    val rounded = if (style.showDecimal) round(valueFl * 100) / 100 else valueFl
    val decimal = (rounded - rounded.toInt()).toFloat()
    val integer = (floor(rounded.toDouble())).toFloat()
    val decimalPart = if (style.showDecimal) {
        // A fraction of 0.5 formats as "0.50" or "0,50" depending on locale, and stripping the
        // prefix leaves "50".
        style.decimal + String.format("%.2f", decimal).replace("0.", "").replace("0,", "")
    } else ""

    val pre: String
    val post: String
    if (style.symbolPosValue) {
        post = style.symbolLiteral + style.symbol
        pre = ""
    } else {
        pre = style.symbol + style.symbolLiteral
        post = ""
    }

    val format1000 = if(style.group != ""){
        groupFormat(integer.toString().replace(".0", ""), style.group[0])
    }else{
        integer.toString().replace(".0", "")
    }
    result = if (showSymbol) pre + format1000 + decimalPart + post
    else format1000 + decimalPart
    return result
}
fun groupFormat(integerStr: String, ch: Char): String {
    val b = integerStr.reversed()
    val builder: MutableList<Char> = mutableListOf()
    var i = 0
    for(char in b){
        builder.add(char)
        i += 1
        // Reversed "1234567" gets a separator after every third digit, giving "1,234,567"; the
        // length check stops "123456" from getting a leading separator.
        if(i%3 == 0 && i < b.length) builder.add(ch)
    }
    return builder.reversed().joinToString("")
}
