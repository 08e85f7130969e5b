/*
 * Single-method interface; implementers define launchNewLocation, which takes nothing and returns
 * nothing.
 */
package com.oblania.wikimenu.features.home

interface LauncherLocation {
    fun launchNewLocation()
}
