package com.oblania.wikimenu.features.printer

/**
 * Interface for getting and setting printer settings.
 */
interface PrinterSettingsRepository {

    fun setPrinters(list: List<PrinterSettings>)

    /**
     * With fetch false the stored list may be returned; true asks for a fresh read.
     */
    suspend fun getPrinters(fetch: Boolean = false): List<PrinterSettings>

    /**
     * Returns the updated list, or null when nothing could be updated.
     */
    suspend fun updatePrinter(printer: PrinterSettings): List<PrinterSettings>?

    // Don't disconnect the printer with each print job
    fun setHoldPrinterConnection(value: Boolean)
    fun isHoldPrinterConnection(): Boolean

}
