/*
 * Item event carrying item data to load into the edit form.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.domine.item.ItemEntity

data class UpdateEditItem(val item: ItemEntity) : ItemEvents()
