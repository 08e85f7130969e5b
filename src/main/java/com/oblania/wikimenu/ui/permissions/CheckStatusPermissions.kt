/*
 * Notification-permission status as read by PermissionHelper.runWithPermissionPostNotify.
 */
package com.oblania.wikimenu.ui.permissions

interface CheckStatusPermissions {
    fun getDeniesPoseNotifications(): List<String>
    fun hasNotificationPermissions(): Boolean
}
