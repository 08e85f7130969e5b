/*
 * Item event carrying a newly created item back to the screen.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.domine.item.ItemEntity

data class CreatedItem(val item: ItemEntity) : ItemEvents()
