/*
 * Wraps a BluetoothConnection into a PrinterConnection, either with the given settings or with new
 * ones built from a key.
 */
package com.oblania.wikimenu.features.printer

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection

fun BluetoothConnection.toSettings(settings: PrinterSettings): PrinterConnection =
    PrinterConnection(
        connection = this,
        settings = settings
    )

/**
 * Builds default settings from the key, with false and the default PrinterSize.
 */
fun BluetoothConnection.toSettings(key: String): PrinterConnection =
    PrinterConnection(
        connection = this,
        settings = PrinterSettings(key, false, PrinterSize())
    )
