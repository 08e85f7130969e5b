/*
 * Pairs a library Bluetooth connection with its saved printer settings.
 */
package com.oblania.wikimenu.features.printer

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection

data class PrinterConnection(
    val connection: BluetoothConnection,
    val settings: PrinterSettings
)
