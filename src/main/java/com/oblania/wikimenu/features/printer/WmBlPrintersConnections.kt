/*
 * Adds two checks to the library's Bluetooth printer lookup: whether Bluetooth is on, and a
 * suspend call that wraps each paired device in a BluetoothConnection on the IO dispatcher. A
 * missing adapter counts as disabled.
 */
package com.oblania.wikimenu.features.printer

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WmBlPrintersConnections() : BluetoothPrintersConnections() {

    fun isEnable(): Boolean =
            if (bluetoothAdapter == null) {
                false
            } else bluetoothAdapter.isEnabled

    /**
     * Returns null when there is no adapter or it is off; an empty list means Bluetooth is on but
     * no devices are paired.
     */
    suspend fun getRawList(): List<BluetoothConnection>? = withContext(Dispatchers.IO) {
        if (bluetoothAdapter == null) {
            return@withContext null
        }

        if (!bluetoothAdapter.isEnabled) {
            return@withContext null
        }

        val pairedDevices = bluetoothAdapter.bondedDevices
        val listDevices = arrayListOf<BluetoothConnection>()
        for (device in pairedDevices) {
            listDevices.add(BluetoothConnection(device))
        }
        return@withContext listDevices
    }
}
