/*
 * Derives a CurrencyStyle from a sample price of one thousand, such as "1.000,00 €" or
 * "$1,000.00". It searches the sample for the group and decimal separators and reads the symbol
 * off whichever end is not the digit 1.
 */
package com.oblania.wikimenu.domine.locale

object CurrencyParser {

    fun toCurrencyStyle(currency: LocalCurrency, value: String): CurrencyStyle {
        val symbolList = findSymbol(value)
        return CurrencyStyle(
            code = currency.name,
            locale = "${currency.language}-${currency.country}",
            decimal = findDecimal(value),
            showDecimal = isShowDecimal(value),
            symbol = symbolList[0],
            symbolLiteral = symbolList[1],
            symbolPosValue = isSymbolPosValue(value),
            group = findGroup(value)
        )
    }

    /**
     * The checks run in order and the first match wins; no match means no grouping.
     */
    fun findGroup(value: String) = when {
        value.contains("1,000") -> ","
        value.contains("1.000") -> "."
        value.contains("1 000") -> " "
        value.contains("1\u00A0000") -> "\u00A0"
        else -> ""
    }

    fun findDecimal(value: String) = when {
        value.contains("0,00") -> ","
        value.contains("0.00") -> "."
        else -> ""
    }

    fun isShowDecimal(value: String) = findDecimal(value) != ""

    /**
     * True when the sample starts with the digit, meaning the symbol trails the amount; an empty
     * string throws.
     */
    fun isSymbolPosValue(value: String) = value[0] == '1'

    // Returns the currency symbol and the separator between symbol and amount
    fun findSymbol(value: String): List<String> {
        val symbolList = mutableListOf<Char>()
        val result = mutableListOf<String>()
        // For "1.000,00 €" the reversed scan collects '€', stops at the space and returns " ". For
        // "$1,000.00" the forward scan collects '$' and stops at '1' with no separator.
        val symbolLiteralValue = if (isSymbolPosValue(value)) {
            value
                .reversed()
                .let {
                    for (c in it) {
                        if (c == ' ' || c == '\u00A0') return@let c.toString()
                        else if (c != '0') symbolList.add(c)
                        else return@let ""
                    }
                    ""
                }
                .also { symbolList.reverse() }
        } else {
            value.let {
                for (c in it) {
                    if (c == ' ' || c == '\u00A0') return@let c.toString()
                    else if (c != '1') symbolList.add(c)
                    else return@let ""
                }
                ""
            }
        }
        result.add(symbolList.joinToString(""))
        result.add(symbolLiteralValue)
        return result
    }
}
