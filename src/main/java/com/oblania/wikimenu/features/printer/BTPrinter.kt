/*
 * Describes a Bluetooth device for the printer list; toString joins name, address and class codes
 * on three lines.
 */
package com.oblania.wikimenu.features.printer

data class BTPrinter(
    val name: String,
    val address: String,
    val bond: Bond,
    val majorDeviceClass: Int,
    val minorDeviceClass: Int,
    val isPrinter: Boolean,
    val isConnected: Boolean,
    val isUnknownDevice: Boolean
){
    override fun toString(): String =
        "$name\n$address\n$majorDeviceClass-$minorDeviceClass"
}
