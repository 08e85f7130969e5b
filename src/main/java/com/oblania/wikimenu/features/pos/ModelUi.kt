/*
 * Extension functions that flatten a menu container into a Page of category headers followed by
 * their items, then look up items and pages by uid across a list of pages.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.item.ItemEntity

/**
 * Returns null when content is not a MenuEntity; a null id throws.
 */
fun ContainerEntity.toPage(): Page? {
    val menuEntity = content as? MenuEntity ?: return null
    val list = mutableListOf<PosElement>()

    for (category in menuEntity.categories) {
        // Categories whose items are null or empty are skipped, so no header appears without items
        // under it.
        if (category.items.isNullOrEmpty()) {
            continue
        }

        list.add(PosCategory(category))

        for (item in category.items) {
            list.add(PosItem(item))
        }
    }

    return Page(
        name = name,
        position = position,
        containerId = id!!,
        title = menuEntity.title,
        list = list
    )
}

/**
 * Updates each page in place and returns the same Page instances.
 */
fun List<Page>.mergeCounter(listItems: List<ProductItem>): List<Page> {
    return map {
        it.updateCounters(listItems)
        it
    }
}

fun List<Page>.findItemEntity(variant: ItemOrderVariant): ItemEntity? {
    for (page in this) {
        val posItem = page.list.firstOrNull {
            it is PosItem && it.entity.uid == variant.uid
        } ?: continue

        if (posItem is PosItem) {
            return posItem.entity
        }
    }

    return null
}

fun List<Page>.find(item: ProductItem): Page? {
    return firstOrNull { it.indexOf(item) >= 0 }
}
