/*
 * Declares a single onResume hook for implementers to handle.
 */
package com.oblania.wikimenu.features.home

interface HomeMenusModelViewContract {
    fun onResume()
}
