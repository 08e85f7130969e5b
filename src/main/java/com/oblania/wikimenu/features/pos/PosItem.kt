/*
 * Pairs an item entity with an optional ProductItem holding count and variants.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.item.ItemEntity

data class PosItem(
  val entity: ItemEntity,
  val productItem: ProductItem? = null
) : PosElement()
