/*
 * Shows snackbars from either a string resource id or literal text, anchored to a given view. The
 * BaseActivity extensions anchor them to the activity's root view instead. Duration defaults to
 * Snackbar.LENGTH_SHORT.
 */
package com.oblania.wikimenu.ui

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

object Dialog {

    fun snackbar(contextView: View, @StringRes id: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        Snackbar.make(contextView, id, duration).show()
    }

    fun snackbar(contextView: View, id: String, duration: Int = Snackbar.LENGTH_SHORT) {
        Snackbar.make(contextView, id, duration).show()
    }

    /**
     * This is a member extension, so it can be called only where Dialog is the receiver, for
     * example inside with(Dialog). It delegates to the Int overload.
     */
    fun BaseActivity.snackbar(res: Int, duration: Int = Snackbar.LENGTH_SHORT) {
        snackbar(getRootView(), res, duration)
    }

    fun BaseActivity.snackbar(res: String, duration: Int = Snackbar.LENGTH_SHORT) {
        snackbar(getRootView(), res, duration)
    }
}
