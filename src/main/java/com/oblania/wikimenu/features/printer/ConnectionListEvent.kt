/*
 * Screen event that carries the printer item list and its enable, save and hold flags.
 */
package com.oblania.wikimenu.features.printer

data class ConnectionListEvent(
    val list: List<PrinterItem>,
    val isEnable: Boolean,
    val saveAction: Boolean,
    val holdConnection: Boolean
) : EventPrinter()
