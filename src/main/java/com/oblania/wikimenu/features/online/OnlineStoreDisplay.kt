/*
 * Visibility flags for online-store screen sections. All default to false, so every section starts
 * hidden.
 */
package com.oblania.wikimenu.features.online

data class OnlineStoreDisplay(
    val showSwitch: Boolean = false,
    val showRegisterPhone: Boolean = false,
    val showPhone: Boolean = false,
    val showOrderTest: Boolean = false,
    val showLink: Boolean = false,
    val showStoreSettings: Boolean = false
)
