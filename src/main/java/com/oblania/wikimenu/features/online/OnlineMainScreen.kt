/*
 * Main-screen status holding the store content, with progress false unless passed.
 */
package com.oblania.wikimenu.features.online

data class OnlineMainScreen(
    val content: OnlineStoreModel,
    val progress: Boolean = false
) : OnlineStoreStatus()
