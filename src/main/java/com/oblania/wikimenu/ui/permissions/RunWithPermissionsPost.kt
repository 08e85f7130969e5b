/*
 * Contract for a posting permission check that reports its outcome to a Boolean callback.
 */
package com.oblania.wikimenu.ui.permissions

interface RunWithPermissionsPost {
    fun runWithPermissionPost (resultWith: (Boolean) -> Unit)
}
