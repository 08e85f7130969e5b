/*
 * Holds a single enableSwitch flag, which is false unless the caller passes true.
 */
package com.oblania.wikimenu.features.online

data class OnlineStoreActions(
    val enableSwitch: Boolean = false,
)
