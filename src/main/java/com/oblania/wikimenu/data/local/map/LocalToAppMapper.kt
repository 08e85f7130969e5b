/*
 * Maps menus, categories and items between their stored data classes and domain entities. Reading
 * works downward: a menu maps its categories, each category maps its items, and both lists are
 * ordered with sortByPosition. Writing maps one level at a time, storing enums as names and item
 * additions as a bracketed string.
 */
package com.oblania.wikimenu.data.local.map

import com.oblania.wikimenu.data.local.CategoryData
import com.oblania.wikimenu.data.local.CategoryWithItems
import com.oblania.wikimenu.data.local.ItemData
import com.oblania.wikimenu.data.local.MenuData
import com.oblania.wikimenu.data.local.MenuWithCategories
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.MenuEntityType
import com.oblania.wikimenu.domine.sortByPosition
import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.item.ItemType

fun List<MenuEntity>.toListMenuData() = map { it.toMenuData() }
fun MenuEntity.toMenuData() = MenuData(
    uid = uid,
    version = version,
    title = title,
    type = type?.name,
    showCurrency = showCurrency
)

fun MenuWithCategories.toMenuEntity(): MenuEntity {
    val categories = categories.map { it.toCategoryEntity() }.sortByPosition()
    // The menu type must match a MenuEntityType name exactly, with no uppercasing and no default.
    // A null type stays null.
    val menuType = menu.type?.let { MenuEntityType.valueOf(it) }
    return MenuEntity(
        uid = menu.uid,
        version = menu.version,
        title = menu.title,
        categories = categories,
        showCurrency = menu.showCurrency,
        type = menuType
    )
}

fun CategoryWithItems.toCategoryEntity(): CategoryEntity {
    val items = items.map { it.toItemEntity() }.sortByPosition()
    // The category's own fields come from CategoryData.toCategoryEntity, and copy replaces only
    // its items with the sorted list.
    return category.toCategoryEntity().copy(items = items)
}

/**
 * Stored showPrice and showPictures may be null, and both read as false in that case.
 */
fun CategoryData.toCategoryEntity(): CategoryEntity = CategoryEntity(
    uid = uid,
    position = position,
    name = name,
    hide = hide,
    menuUid = menuUid,
    showPrice = showPrice ?: false,
    showPictures = showPictures ?: false,
    menu = menu,
    image = image
)

fun CategoryEntity.toCategoryData(): CategoryData {
    val categoryData = CategoryData(
        uid = uid,
        menuUid = menuUid,
        name = name,
        hide = hide,
        position = position,
        showPrice = showPrice,
        showPictures = showPictures,
        menu = menu,
        image = image,
    )

    return categoryData
}

fun List<CategoryEntity>.toListCategoryData() = map { it.toCategoryData() }

/**
 * A category with a null name gives an empty title, so the result keeps one entry per category, in
 * the same order.
 */
fun List<CategoryEntity>.toListTitle() =
    map { it.name ?: "" }

fun ItemData.toItemEntity(): ItemEntity {
    // A missing type defaults to STANDARD. For additions, brackets and spaces are removed and the
    // rest is split on commas, so "[1, 2]" becomes "1,2" and then the Longs 1 and 2. They are
    // collected into a set, so repeats collapse, and null additions give an empty set.
    val itemType = type?.let { ItemType.valueOf(it) } ?: ItemType.STANDARD
    // additions are stored as the string form of a list, e.g. "[1, 2]"
    val additionsSet =
        additions?.replace("[", "")?.replace("]", "")?.replace(" ", "")?.split(",")?.map { s ->
            s.toLong()
        }
            ?.toSet() ?: setOf()
    return ItemEntity(
        uid = uid,
        position = position,
        name = name,
        hide = hide,
        categoryUid = categoryUid,
        description = description,
        image = image,
        price = price,
        category = category,
        delivery = delivery,
        type = itemType,
        additions = additionsSet
    )
}

fun ItemEntity.toItemData(): ItemData {
    // An empty set is stored as null rather than "[]". Otherwise Set.toString produces the "[1,
    // 2]" form that toItemEntity parses back.
    val add = additions?.ifEmpty { null }?.toString()
    return ItemData(
        uid = uid,
        categoryUid = categoryUid,
        name = name,
        hide = hide,
        description = description,
        image = image,
        position = position,
        price = price,
        category = category,
        delivery = delivery,
        type = type.name,
        additions = add
    )
}

fun List<ItemEntity>.toListItemData() = map { it.toItemData() }
