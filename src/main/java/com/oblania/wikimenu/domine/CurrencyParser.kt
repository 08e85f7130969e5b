/*
 * Infers a CurrencyStyle from a sample string that shows one thousand in a locale's currency
 * format, such as "$1,000.00" or "1.000,00 €". Each find method searches the sample for a fixed
 * pattern, and toCurrencyStyle combines their answers with the currency's name, language and
 * country.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency

object CurrencyParser{
    fun toCurrencyStyle(currency: LocalCurrency, value: String): CurrencyStyle{
        val symbol = findSymbol(value)
        return CurrencyStyle(
            code = currency.name,
            locale = "${currency.language}-${currency.country}",
            decimal = findDecimal(value),
            showDecimal = isShowDecimal(value),
            symbol = symbol[0],
            symbolLiteral = symbol[1],
            symbolPosValue = isSymbolPosValue(value),
            group = findGroup(value)
        )
    }
    /**
     * Separators are tested in this order: comma, dot, space, non-breaking space. No match means
     * no grouping.
     */
    fun findGroup(value: String): String{
        return if(value.contains("1,000")){
            ","
        } else if(value.contains("1.000")){
            "."
        } else if (value.contains("1 000")) {
            " "
        } else if (value.contains("1\u00A0000")) {
            "\u00A0"
        } else ""
    }
    fun findDecimal(value: String): String{
        return if(value.contains("0,00")){
            ","
        }else if(value.contains("0.00")){
            "."
        }else{
            ""
        }
    }

    /**
     * If the sample contains neither "0,00" nor "0.00", prices are shown without decimals.
     */
    fun isShowDecimal(value: String): Boolean{
        return findDecimal(value) != ""
    }
    /**
     * A sample that starts with the digit 1 puts the symbol after the number; the sample must be
     * non-empty.
     */
    fun isSymbolPosValue(value: String): Boolean{
        return value[0] == '1'
    }
    fun findSymbol(value: String): List<String> {
        var symbolLiteral = ""
        val symbolList = mutableListOf<Char>()
        val symbolo: String
        if(isSymbolPosValue(value)){
            // Scanning from the end, "1.000,00 €" collects "€" and stops at the space, giving
            // ["€", " "].
            for(ch in value.reversed()){
                if(ch == ' ' || ch == '\u00A0'){
                    symbolLiteral = ch.toString()
                    break
                }else if(ch == '0'){
                    break
                }else{
                    symbolList.add(ch)
                }
            }
            symbolList.reverse()
        }else{
            for(ch in value){
                if(ch == ' ' || ch == '\u00A0'){
                    symbolLiteral = ch.toString()
                    break
                }else if(ch == '1'){
                    break
                }else{
                    symbolList.add(ch)
                }
            }
        }
        symbolo = symbolList.joinToString("")

        return listOf(symbolo , symbolLiteral)
    }
}
