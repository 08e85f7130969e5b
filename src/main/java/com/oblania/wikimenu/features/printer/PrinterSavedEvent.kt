/*
 * Printer event that carries the full list of saved printer settings.
 */
package com.oblania.wikimenu.features.printer

data class PrinterSavedEvent(val printers: List<PrinterSettings>) : EventPrinter()
