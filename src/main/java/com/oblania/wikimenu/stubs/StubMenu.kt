/*
 * Defines top-level sample menu, category and item entities with fixed field values.
 */
package com.oblania.wikimenu.stubs

import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.item.ItemEntity

val stubMenu = MenuEntity(
    name = "MenuData",
    active = false
)

/**
 * remoteMenuId is a fixed literal and is not taken from stubMenu.
 */
val stubCategory = CategoryEntity(
    position = 1,
    name = "Category1",
    visible = true,
    available = true,
    remoteMenuId = "remoteMenuId"
)

/**
 * price is free text with the currency sign included, and remoteCategoryId is likewise a literal.
 */
val stubItem = ItemEntity(
    position = 1,
    name = "Item1",
    description = "Description 1",
    imageUrl = "http://image1",
    price = "1$",
    remoteCategoryId = "remoteCategoryId"
)
