/*
 * Row callbacks for a printer item being changed or its size being clicked.
 */
package com.oblania.wikimenu.features.printer

import com.oblania.wikimenu.ui.custom.ItemObserver

interface PrinterAdapterObserver: ItemObserver {
    fun onChangeItemPrinter(item: PrinterItem)
    fun onClickPrinterSize(item: PrinterItem)
}
