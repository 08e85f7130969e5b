package com.oblania.wikimenu.ui

import android.content.pm.ActivityInfo
import android.os.Build

open class DialogBaseActivity : BaseActivity() {

    /**
     * Skipping the call on Android 8.0 leaves whatever orientation the activity already has.
     */
    override fun onRequestOrientation() {
        // Orientation is left unspecified on every version except Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }
}
