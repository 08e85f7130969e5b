/*
 * Adds a toolbar query to the item observer contract.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.ui.custom.ItemObserver

interface ItemActionObserver : ItemObserver {

    fun hasToolbar(): Boolean
}
