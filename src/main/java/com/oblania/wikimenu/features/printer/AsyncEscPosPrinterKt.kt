/*
 * Lists the printer sizes offered: the default PrinterSize and PrinterSize70.
 */
package com.oblania.wikimenu.features.printer

fun getSizeOptions(): List<PrinterSize> =
    listOf(PrinterSize(), PrinterSize.PrinterSize70)
