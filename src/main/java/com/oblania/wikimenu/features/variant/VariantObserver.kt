/*
 * Callback, extending ItemObserver, through which a holder reports the options now checked for one
 * addition; VariantAdapter implements it.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.ui.custom.ItemObserver

interface VariantObserver : ItemObserver {
    fun onOnChangeCheckedOptions(addition: AdditionsItemEntity, list: List<OptionItem>)
}
