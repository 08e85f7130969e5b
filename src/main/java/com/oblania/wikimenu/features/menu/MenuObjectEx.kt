/*
 * Flattens categories into an ordered list of menu rows and rebuilds categories from that list.
 * Each category becomes a HEADER row, one ITEM row per item, then a FOOTER row. toCategories
 * reverses this and renumbers positions from row order, so positions follow the order of a
 * reordered list. dragToTarget checks a drag target before delegating the move to moveToTarget,
 * and findByCategoryUid scans HEADER rows.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.DataPosition
import com.oblania.wikimenu.domine.indexOfExcludePosition
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.moveToTarget

/**
 * Clears the receiver first, so it holds only the given categories; a category whose items are
 * null still gets a header and footer.
 */
fun MutableList<MenuObject>.addAll(list: List<CategoryEntity>) {
    clear()
    list.forEach { category ->
        add(MenuObject(type = MenuObjectType.HEADER, entity = category))
        category.items?.forEach { item ->
            add(MenuObject(type = MenuObjectType.ITEM, entity = item))
        }
        add(MenuObject(type = MenuObjectType.FOOTER, entity = category))
    }
}

fun List<MenuObject>.toCategories(): List<CategoryEntity> {
    if (isEmpty()) return emptyList()
    val categories: MutableList<CategoryEntity> = mutableListOf()
    // The first row must carry a CategoryEntity, or this cast throws.
    var category: CategoryEntity = this[0].entity as CategoryEntity
    var items: MutableList<ItemEntity> = mutableListOf()
    var posCategory = 0
    var posItem = 0
    forEach {
        when(it.type) {
            MenuObjectType.HEADER -> {
                category = it.entity as CategoryEntity
            }
            MenuObjectType.ITEM -> {
                // Item positions are 1-based within each category; the second ITEM after a header
                // gets position 2 and the new category uid.
                posItem++
                items.add((it.entity as ItemEntity).copy(categoryUid = category.uid, position = posItem))
            }
            MenuObjectType.FOOTER -> {
                // The footer closes the category: it gets the next 1-based position and the items
                // collected since the previous footer.
                posCategory++
                category = category.copy(position = posCategory, items = items)
                categories.add(category)
                items = mutableListOf()
                posItem = 0
            }
        }
    }
    return categories
}

fun List<MenuObject>.dragToTarget(item: MenuObject, targetItem: MenuObject): List<MenuObject>? {
    if (isEmpty()) return emptyList()
    val posSource = indexOfExcludePosition(item)
    val posTarget = indexOfExcludePosition(targetItem)
    val toUp = posSource > posTarget
    // Drops onto the first or last row are refused, as are moving up onto a HEADER or down onto a
    // FOOTER; null signals a refused move.
    if (posTarget == 0 ) return null
    if (posTarget == lastIndex ) return null
    if (toUp && targetItem.type == MenuObjectType.HEADER ) return null
    if (!toUp && targetItem.type == MenuObjectType.FOOTER ) return null
    return moveToTarget(item, targetItem, toUp ).toMutableList().apply {
        indexOfExcludePosition(item)
    }
}

/**
 * Returns the first HEADER entity whose uid matches, or null.
 */
fun List<MenuObject>.findByCategoryUid(id: Long): CategoryEntity? {
    forEach{ menuObject ->
        when(menuObject.type) {
            MenuObjectType.HEADER -> {
                val entity = menuObject.entity as CategoryEntity
                if (entity.uid == id ) {
                    return entity
                }
            }
            else -> {}
        }
    }
    return null
}
