/*
 * Saved settings for each printer, identified by key, holding the selection flag and paper size.
 */
package com.oblania.wikimenu.features.printer

data class PrinterSettings(val key: String, val selected: Boolean = false, val size: PrinterSize)
