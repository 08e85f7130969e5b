/*
 * Extends ItemObserver with a callback for a changed OptionEntity.
 */
package com.oblania.wikimenu.features.additions

import com.oblania.wikimenu.domine.additions.OptionEntity
import com.oblania.wikimenu.ui.custom.ItemObserver

interface ChangeObserver : ItemObserver {
    fun onItemChange(item: OptionEntity)
}
