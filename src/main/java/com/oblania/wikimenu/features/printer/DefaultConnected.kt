/*
 * Holds the saved printer connections with flags for having printers and for preferences.
 */
package com.oblania.wikimenu.features.printer

data class DefaultConnected(
    val connections: List<PrinterConnection>,
    val hasPrinters: Boolean,
    val preferences: Boolean
)
