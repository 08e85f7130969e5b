// Part of the ESC/POS printer library replacement (see ../../EscPosPrinter.kt), over a plain
// stand-in Bluetooth printer: connecting needs Bluetooth on and the device paired, and the bytes the
// printer receives are kept in `received` to be read back (no radio link is opened).
package com.dantsu.escposprinter.connection.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.dantsu.escposprinter.connection.DeviceConnection
import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import java.io.ByteArrayOutputStream

open class BluetoothPrintersConnections {
    @Suppress("DEPRECATION")
    protected val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
}

class BluetoothConnection(val device: BluetoothDevice) : DeviceConnection() {
    val received = ByteArrayOutputStream()

    @Suppress("DEPRECATION", "MissingPermission")
    override fun connect(): BluetoothConnection {
        if (isConnected) return this
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter?.isEnabled != true || adapter.bondedDevices.none { it.address == device.address }) {
            throw EscPosConnectionException("Unable to connect to bluetooth device.")
        }
        outputStream = received
        return this
    }

    override fun disconnect(): BluetoothConnection {
        outputStream = null
        return this
    }
}
