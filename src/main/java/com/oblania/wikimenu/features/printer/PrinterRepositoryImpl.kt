/*
 * Stores the printer settings list as JSON in app preferences under one key, and keeps an
 * in-memory copy that serves reads until a fetch is forced. Updates and replacements write the
 * whole list back and refresh the copy; the hold-connection flag is stored under its own key.
 */
package com.oblania.wikimenu.features.printer

import com.oblania.wikimenu.data.local.surces.AppPreferencesDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PrinterRepositoryImpl(
    val preferences: AppPreferencesDataSource,
    val gson: Gson
) : PrinterSettingsRepository {

    private val keyListPrinters: String = "listPrinters"
    private val keyHoldPrintConnection: String = "holdPrintConnection"

    private var cacheList: List<PrinterSettings>? = null


    /**
     * When the key is absent the result is empty and the cache stays null, so the next call reads
     * preferences again.
     */
    override suspend fun getPrinters(fetch: Boolean): List<PrinterSettings> {
        return if (fetch || cacheList == null) {
            preferences.getKey(keyListPrinters)?.let {
                val listType = object : TypeToken<List<PrinterSettings>>() {}.type
                cacheList = gson.fromJson<List<PrinterSettings>>(it, listType)
                cacheList!!
            }.orEmpty()
        } else
            cacheList!!

    }

    override suspend fun updatePrinter(printer: PrinterSettings): List<PrinterSettings> {
        val list = getPrinters().toMutableList()
        // Matches on key: an existing entry is replaced in place, otherwise the printer is
        // appended, e.g. keys [a, b] plus c give [a, b, c].
        val findItem = list.find { it.key == printer.key }
        if (findItem != null) list[list.indexOf(findItem)] = printer
        else list.add(printer)
        val json = gson.toJson(list)
        preferences.setKey(keyListPrinters, json)
        cacheList = list
        return list
    }

    override fun setPrinters(list: List<PrinterSettings>) {
        val json = gson.toJson(list)
        preferences.setKey(keyListPrinters, json)
        cacheList = list
    }

    override fun setHoldPrinterConnection(value: Boolean) {
        preferences.setKey(keyHoldPrintConnection, value)
    }

    override fun isHoldPrinterConnection(): Boolean {
        // Returns false until a value has been set.
        return preferences.isKey(keyHoldPrintConnection, false)
    }
}
