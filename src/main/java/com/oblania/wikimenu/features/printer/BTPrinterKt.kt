/*
 * Converts a library BluetoothConnection into a BTPrinter and classifies its device from the
 * Bluetooth class codes.
 */
package com.oblania.wikimenu.features.printer

import android.bluetooth.BluetoothClass
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection

/**
 * A null device name becomes an empty string, and a null result from parseBond becomes BOND_NONE.
 * minorDeviceClass holds the full deviceClass value.
 */
fun BluetoothConnection.toBLPrinter(): BTPrinter =
    BTPrinter(
        name = device.name ?: "",
        address = device.address,
        bond = parseBond(device.bondState) ?: Bond.BOND_NONE,
        majorDeviceClass = device.bluetoothClass.majorDeviceClass,
        minorDeviceClass = device.bluetoothClass.deviceClass,
        isPrinter = isPrinter(),
        isConnected = isConnected,
        isUnknownDevice = isUnknownDevice()
    )

/**
 * True only when the major class is IMAGING and the device class is either 0x680 or exactly the
 * IMAGING major value.
 */
fun BluetoothConnection.isPrinter(): Boolean = device.bluetoothClass.run {
    majorDeviceClass == BluetoothClass.Device.Major.IMAGING &&
        // 0x680: the imaging major class with the printer bit, which BluetoothClass names no constant for.
        (deviceClass == 0x680 ||
        deviceClass == BluetoothClass.Device.Major.IMAGING)
}

/**
 * True for every major class except phone, computer and audio/video, so imaging devices such as
 * printers also count as unknown.
 */
fun BluetoothConnection.isUnknownDevice(): Boolean = device.bluetoothClass.run {
    majorDeviceClass != BluetoothClass.Device.Major.PHONE &&
        majorDeviceClass != BluetoothClass.Device.Major.COMPUTER &&
        majorDeviceClass != BluetoothClass.Device.Major.AUDIO_VIDEO
}
