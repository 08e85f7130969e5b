/*
 * Declares two callbacks: one takes an ErrorData, the other a progress on/off flag.
 */
package com.oblania.wikimenu.ui

import com.oblania.wikimenu.domine.error.ErrorData

interface BaseObserver {
    fun onErrorListener(error: ErrorData)
    fun onProgressListener(progress: Boolean)
}
