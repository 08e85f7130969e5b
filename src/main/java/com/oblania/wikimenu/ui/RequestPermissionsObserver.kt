package com.oblania.wikimenu.ui

/**
 * Receives the result of a permission request started through BaseActivity.requestPermissions.
 */
interface RequestPermissionsObserver {
    /**
     * grantResults lines up index by index with permissions.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    )
}
