/*
 * Loads currency display styles from a JSON asset with Gson and picks one for each LocalCurrency.
 * The file is read once, lazily, the first time list is used.
 */
package com.oblania.wikimenu.data.local

import android.content.Context
import com.oblania.wikimenu.domine.locale.CurrencyStyle
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

class CurrencyStylesDataSource(
    private val context: Context,
    private val fileName: String,
    private val gson: Gson
) {

    val list by lazy { getStyleList() }

    val none = CurrencyStyle("NONE", "", ",", true, "", "", false, ".")

    private fun getStyleList(): List<CurrencyStyle> {
        // An unreadable asset yields an empty list, which leaves getStyle to fall back to none.
        return try {
            val jsonString: String = context.assets.open(fileName)
                .bufferedReader().use { it.readText() }

            val listType = object : TypeToken<List<CurrencyStyle>>() {}.type

            gson.fromJson(jsonString, listType)
        } catch (e: IOException) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun getStyle(currency: LocalCurrency): CurrencyStyle {
        // Matches a style's code against the enum name. With no match the first style is used, and
        // with no styles at all, none is returned.
        return list.find { it.code == currency.name } ?: list.getOrElse(0) { none }
    }
}
