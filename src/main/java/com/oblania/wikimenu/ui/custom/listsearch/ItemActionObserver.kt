/*
 * Extends item callbacks with a flag telling holders whether to show a row toolbar.
 */
package com.oblania.wikimenu.ui.custom.listsearch

import com.oblania.wikimenu.ui.custom.ItemObserver

interface ItemActionObserver : ItemObserver {
    fun hasToolbar(): Boolean
}
