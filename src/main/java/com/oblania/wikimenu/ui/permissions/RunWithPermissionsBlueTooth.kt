/*
 * Contract for a Bluetooth permission check that reports its outcome to a Boolean callback.
 */
package com.oblania.wikimenu.ui.permissions

interface RunWithPermissionsBlueTooth {
    fun runWithPermissionBT (resultWithBT: (Boolean) -> Unit)
}
