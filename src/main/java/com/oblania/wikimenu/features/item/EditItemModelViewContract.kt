/*
 * Operations of the item editing view model: create an item, sync the form fields, and change the
 * category.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.item.ItemEntity

interface EditItemModelViewContract {
    fun newItem(itemEntity: ItemEntity)
    fun updateForm(update: ItemEntity)
    fun updateCategory(category: CategoryEntity)
}
