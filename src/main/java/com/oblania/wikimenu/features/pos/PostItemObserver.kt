/*
 * Callbacks PosItemHolder fires for counter and variant actions. variant is null for whole-item
 * counter actions.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.ui.custom.ItemObserver

interface PostItemObserver: ItemObserver {
  fun onAddRemoveAction(action: AddOrRemoveAction, posItem: PosItem, variant: ItemOrderVariant? = null)
  fun onEditVariant(posItem: PosItem, variant: ItemOrderVariant? = null)
}
