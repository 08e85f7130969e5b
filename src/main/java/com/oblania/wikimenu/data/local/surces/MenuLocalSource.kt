/*
 * Joins the menu, category and item DAOs into one store for the menu tree, mapping domain entities
 * to stored data and back. Most calls touch a single table, but insertMenuWithChild and
 * updateMenuWithChild walk the tree top-down. On insert, each menu uid reaches its categories and
 * each category uid reaches its items before those are written. The override flag decides whether
 * incoming uids are kept or reset to 0.
 */
package com.oblania.wikimenu.data.local.surces

import com.oblania.wikimenu.data.local.CategoryDataDao
import com.oblania.wikimenu.data.local.ItemDataDao
import com.oblania.wikimenu.data.local.MenuDataDao
import com.oblania.wikimenu.data.local.map.toCategoryData
import com.oblania.wikimenu.data.local.map.toCategoryEntity
import com.oblania.wikimenu.data.local.map.toItemData
import com.oblania.wikimenu.data.local.map.toItemEntity
import com.oblania.wikimenu.data.local.map.toListCategoryData
import com.oblania.wikimenu.data.local.map.toListItemData
import com.oblania.wikimenu.data.local.map.toListMenuData
import com.oblania.wikimenu.data.local.map.toMenuData
import com.oblania.wikimenu.data.local.map.toMenuEntity
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.sortByPosition
import com.oblania.wikimenu.domine.item.ItemEntity

class MenuLocalSource(
    private val menuDao: MenuDataDao,
    private val itemDao: ItemDataDao,
    private val categoryDao: CategoryDataDao
) {

    /**
     * Reads every menu with its children through getMenuDataWithItems, then orders the menus by
     * sortByPosition.
     */
    fun list(): List<MenuEntity> {
        return menuDao
            .getMenuDataWithItems()
            .map { it.toMenuEntity() }
            .sortByPosition()
    }
    fun updateMenu(entity: MenuEntity) = menuDao.update(entity.toMenuData())

    fun updateMenus(list: List<MenuEntity>) = menuDao.update(list.toListMenuData())

    fun findMenu(uid: Long): MenuEntity? {
        return menuDao.find(uid)?.toMenuEntity()
    }

    fun deleteMenu(entity: MenuEntity) {
        menuDao.delete(entity.toMenuData())
    }

    fun setContainerEdit(menuUid: Long) {
        // A uid of 0 returns without calling the DAO; the insert methods below use 0 for rows that
        // have no uid yet.
        if (menuUid == 0L) return
        menuDao.setContentEdit(menuUid)
    }

    fun findItem(uid: Long): ItemEntity? {
        return itemDao.find(uid)?.toItemEntity()
    }

    fun insertItem(entity: ItemEntity): Long {
        return itemDao.insert(entity.toItemData())
    }

    fun deleteItem(entity: ItemEntity) {
        itemDao.deleteById(entity.uid)
    }

    fun updateItem(entity: ItemEntity) {
        itemDao.update(entity.toItemData())
    }

    fun updateItems(list: List<ItemEntity>) {
        itemDao.update(list.toListItemData())
    }

    fun insertItems(list: List<ItemEntity>) {
        itemDao.insert(list.toListItemData())
    }

    fun updateCategory(entity: CategoryEntity) {
        categoryDao.update(entity.toCategoryData())
    }

    fun findCategory(uid: Long): CategoryEntity? {
        return categoryDao.find(uid)?.toCategoryEntity()
    }

    fun deleteCategory(entity: CategoryEntity) {
        // The category's items are deleted first, and only when the lookup finds the category with
        // a non-empty item list; the category row itself is then removed by uid either way.
        val cateItems = categoryDao.find(entity.uid)
        cateItems?.items?.takeIf { it.isNotEmpty() }?.let {
            categoryDao.deleteItems(it)
        }
        categoryDao.deleteById(entity.uid)
    }

    fun updateCategories(categories: List<CategoryEntity>) {
        categoryDao.update(categories.toListCategoryData())
    }


    fun updateMenuWithChild(localContent: MenuEntity) {
        // Writes the menu, then all its categories, then the items of each category that has any;
        // every row is updated, none is inserted.
        updateMenu(localContent)
        updateCategories(localContent.categories)
        localContent.categories
            .filter { !it.items.isNullOrEmpty() }
            .forEach {
                updateItems(it.items ?: return@forEach)
            }
    }

    fun insertMenuWithChild(menu: MenuEntity, override: Boolean = true): MenuEntity? {
        // Example: with override false, a menu with uid 5 is stored under a new uid, say 12. Each
        // category is inserted with menuUid 12, and its returned uid is copied onto the category
        // before its items are inserted under it.
        val menuUid = insert(menu, override)
        menu.categories.forEach { category ->
            insertItems(
                category.copy(
                    uid = insertCategory(category.copy(menuUid = menuUid), override),
                    items = category.items
                ),
                override
            )
        }
        // Reads the stored menu back by the uid the insert returned; this is null if the lookup
        // finds nothing.
        return findMenu(menuUid)
    }

    // Without override the uid is reset to 0 so the database assigns a new one.
    fun insert(entity: MenuEntity, override: Boolean = true): Long {
        return menuDao.insert(entity.toMenuData().copy(uid = if (override) entity.uid else 0))
    }

    fun insertCategory(entity: CategoryEntity, override: Boolean = true): Long {
        return categoryDao.insert(entity.toCategoryData().copy(uid = if (override) entity.uid else 0))
    }

    private fun insertItems(category: CategoryEntity, override: Boolean = true) {
        // The category uid goes through checkUid before any item is written, because each item is
        // stored with it as its categoryUid.
        checkUid(category.uid, "The items need a  categoryUid")
        category.items.orEmpty()
            .forEach {
                insertItem(it.copy(uid = if (override) it.uid else 0, categoryUid = category.uid))
            }
    }

}
