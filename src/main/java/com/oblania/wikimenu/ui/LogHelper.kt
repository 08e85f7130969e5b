package com.oblania.wikimenu.ui

import android.util.Log

/**
 * Writes to logcat under logTag, each message prefixed by the tag of the class that logs it, so
 * one logcat filter (e.g. "WikiMenuDebug") shows the messages of every screen.
 */
class LogHelper(private val tag: String, private val logTag: String = "WikiMenu") {

    fun debug(message: Any?) {
        Log.d(logTag, "$tag: $message")
    }

    fun info(message: Any?) {
        Log.i(logTag, "$tag: $message")
    }

    /**
     * With a throwable, logcat also gets its stack trace.
     */
    fun error(message: Any?, throwable: Throwable? = null) {
        Log.e(logTag, "$tag: $message", throwable)
    }
}
