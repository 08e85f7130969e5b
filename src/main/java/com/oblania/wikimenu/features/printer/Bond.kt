/*
 * Bond states whose values match BluetoothDevice's BOND_NONE, BOND_BONDING and BOND_BONDED
 * constants.
 */
package com.oblania.wikimenu.features.printer

enum class Bond(val value: Int) {
    BOND_BONDED(12),
    BOND_BONDING(11),
    BOND_NONE(10)
}
