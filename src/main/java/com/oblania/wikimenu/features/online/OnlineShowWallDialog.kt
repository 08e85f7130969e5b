/*
 * Status carrying the store content, with no progress flag, unlike OnlineMainScreen.
 */
package com.oblania.wikimenu.features.online

data class OnlineShowWallDialog(
    val content: OnlineStoreModel
) : OnlineStoreStatus()
