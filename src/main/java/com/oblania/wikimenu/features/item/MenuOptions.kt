/*
 * Item event with the current category and the list of selectable categories.
 */
package com.oblania.wikimenu.features.item

import com.oblania.wikimenu.domine.CategoryEntity

data class MenuOptions(val category: CategoryEntity, val options: List<CategoryEntity>) :
    ItemEvents()
