// Part of the ESC/POS printer library replacement (see ../EscPosPrinter.kt): a connection buffers
// what is written and sends it to the device's output stream.
package com.dantsu.escposprinter.connection

import com.dantsu.escposprinter.exceptions.EscPosConnectionException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

abstract class DeviceConnection {
    protected var outputStream: OutputStream? = null
    private val data = ByteArrayOutputStream()

    open val isConnected: Boolean get() = outputStream != null

    abstract fun connect(): DeviceConnection
    abstract fun disconnect(): DeviceConnection

    fun write(bytes: ByteArray) {
        data.write(bytes)
    }

    fun send() {
        val out = outputStream ?: throw EscPosConnectionException("Unable to send data to device.")
        try {
            out.write(data.toByteArray())
            out.flush()
        } catch (e: IOException) {
            throw EscPosConnectionException(e.message)
        } finally {
            data.reset()
        }
    }
}
