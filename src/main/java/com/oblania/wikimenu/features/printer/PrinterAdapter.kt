/*
 * Recycler adapter that inflates item_printer rows and forwards row actions to two lambdas the
 * screen sets. Each holder gets the adapter as its PrinterAdapterObserver. The holder calls that
 * observer's methods, which pass the item on to printerItemObserver or printerSizeObserver.
 */
package com.oblania.wikimenu.features.printer

import android.view.LayoutInflater
import android.view.ViewGroup

import com.oblania.wikimenu.R
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

class PrinterAdapter: BaseItemCardAdapter<PrinterItem, PrinterItemHolder>(), PrinterAdapterObserver {

    /**
     * Both lambdas must be assigned before any row fires a callback, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var printerItemObserver: (PrinterItem) -> Unit
    lateinit var printerSizeObserver: (PrinterItem) -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrinterItemHolder = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_printer, parent, false)
        .let(::PrinterItemHolder)

    /**
     * Hands the whole list and the position to the holder, which picks its own item.
     */
    override fun onBindViewHolder(holder: PrinterItemHolder, position: Int) {
        holder.bindItem(list, position, this)
    }

    override fun onChangeItemPrinter(item: PrinterItem) {
        printerItemObserver(item)
    }

    override fun onClickPrinterSize(item: PrinterItem) {
        printerSizeObserver(item)
    }
}
