/*
 * Reports which notification permissions are still denied and holds the permission groups and
 * request codes that PermissionHelper uses. Each group is chosen once, when the companion object
 * initialises, from the running SDK level. A request code ties a system permission result back to
 * its group.
 */
package com.oblania.wikimenu.ui.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class CheckPermissions(private val context: Context) : CheckStatusPermissions {

    /**
     * Collects each entry of PERMISSIONS_POST_NOTIFICATIONS not granted to the context, in array
     * order; below TIRAMISU that array is empty, so the list is always empty there.
     */
    override fun getDeniesPoseNotifications(): List<String> {
        return mutableListOf<String>().apply {
            PERMISSIONS_POST_NOTIFICATIONS.forEach {
                if (ContextCompat.checkSelfPermission(
                        context,
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                )
                    add(it)
            }
        }
    }

    /**
     * True when nothing is denied, which includes devices where the notification group is empty.
     */
    override fun hasNotificationPermissions(): Boolean {
        return getDeniesPoseNotifications().isEmpty()
    }

    companion object {
        /**
         * The four request codes are distinct so PermissionHelper.onRequestPermissionsResult can
         * pick the matching callback; a new group needs its own unused code.
         */
        const val PERMISSIONS_REQUEST_READ_WRITE = 1001
        const val PERMISSIONS_REQUEST_LOCATION   = 1002
        const val PERMISSIONS_REQUEST_BT         = 1003

        /**
         * From Android 12 (S) the scan and connect runtime permissions are checked ahead of the
         * legacy pair; on earlier versions only the legacy pair is checked.
         */
        val PERMISSIONS_BT =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.BLUETOOTH",
                    "android.permission.BLUETOOTH_ADMIN"

                )
            } else {
                arrayOf(
                    "android.permission.BLUETOOTH",
                    "android.permission.BLUETOOTH_ADMIN"
                )
            }

        /**
         * On API 33 and above only READ_MEDIA_IMAGES is requested in place of the read/write
         * storage pair.
         */
        val PERMISSIONS_READ_WRITE =
            if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
            } else {
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }


        val PERMISSIONS_LOCATION =
            if (Build.VERSION.SDK_INT >= 29) {
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            } else {
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }

        const val PERMISSIONS_REQUEST_PN = 1004
        /**
         * POST_NOTIFICATIONS is a runtime permission only from TIRAMISU; the empty array below
         * makes callers treat notifications as already allowed.
         */
        val PERMISSIONS_POST_NOTIFICATIONS =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            } else {
                arrayOf<String>(
                )
            }
    }

}
