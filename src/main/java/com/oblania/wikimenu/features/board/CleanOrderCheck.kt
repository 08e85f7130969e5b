/*
 * Item observer that also receives check changes on clean-order items.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.ui.custom.ItemObserver

interface CleanOrderCheck : ItemObserver {
    fun onCheckedChangeListener(item: ItemOrderClean)
}
