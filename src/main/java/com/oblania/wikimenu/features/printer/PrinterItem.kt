/*
 * Pairs a Bluetooth printer's device data with its saved settings and optional status; two items
 * match when their device addresses are equal.
 */
package com.oblania.wikimenu.features.printer

import com.oblania.wikimenu.domine.printer.StatusPrinter

data class PrinterItem(
    val deviceInfo: BTPrinter,
    @Deprecated("Remove onFinish Feature")
    val selected: Boolean? = false,
    val settings: PrinterSettings,
    val statusPrinter: StatusPrinter? = null,
) {
    fun isEqualsAddress(item: PrinterItem): Boolean {
        return this.deviceInfo.address == item.deviceInfo.address

    }
}
