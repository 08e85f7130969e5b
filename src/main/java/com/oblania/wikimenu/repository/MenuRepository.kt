/*
 * Wraps a local menu data source in coroutine calls that run on the IO dispatcher, checking the
 * needed uids before each lookup or write. Writes follow one pattern: check the required uids,
 * mark the owning menu's container as edited through setContentEdit, do the write, then read the
 * stored row back and throw EntityNull if it is absent. clone rebuilds a menu, its categories and
 * their items as new rows. Container lookups go from category to menu, then to the container local
 * source.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.surces.ContainerLocalDataSource
import com.oblania.wikimenu.data.local.surces.MenuLocalSource
import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.MenuConstraints
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.checkUid
import com.oblania.wikimenu.domine.cloneWith
import com.oblania.wikimenu.domine.error.EntityNull
import com.oblania.wikimenu.domine.item.ItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * constraints and subscriptionInfo are not read by any method here. The data source calls inside
 * these methods are not suspending, so withContext is what moves them off the caller's thread.
 */
class MenuRepository(
    private val menuDataSource: MenuLocalSource,
    internal val containerLocal: ContainerLocalDataSource,
    val constraints: MenuConstraints? = null,
    private val subscriptionInfo: SubscriptionInfo
) {
    suspend fun list(): List<MenuEntity> = withContext(Dispatchers.IO) {
        menuDataSource.list()
    }

    suspend fun find(uid: Long): MenuEntity? = withContext(Dispatchers.IO) {
        menuDataSource.findMenu(uid)
    }

    suspend fun find(item: ItemEntity): ItemEntity? = withContext(Dispatchers.IO) {
        item.uid.checkUid("The item needs to have a uid")
        menuDataSource.findItem(item.uid)
    }

    suspend fun findItem(uid: Long): ItemEntity? = withContext(Dispatchers.IO) {
        uid.checkUid("The item needs to have a uid")
        menuDataSource.findItem(uid)
    }

    suspend fun find(categoryEntity: CategoryEntity): CategoryEntity? =
        withContext(Dispatchers.IO) {
            categoryEntity.uid.checkUid("The category needs to have a uid")
            menuDataSource.findCategory(categoryEntity.uid)
        }

    /**
     * Builds the copy top-down so each child gets its parent's fresh uid. For example, "Lunch"
     * with two categories becomes "Lunch copy", then each category is inserted under the new menu,
     * followed by its items. The copy is not marked as edited.
     */
    suspend fun clone(uid: Long): MenuEntity = withContext(Dispatchers.IO) {
        val originalMenu = menuDataSource.findMenu(uid) ?: throw EntityNull("MenuEntity")
        val originalCategories = originalMenu.categories
        // Categories are emptied so only the menu row is inserted here; the uid is reset to 0L,
        // and insert returns the uid used to re-read the row.
        val newMenu = originalMenu.copy(uid = 0L, title = "${originalMenu.title} copy", categories = listOf())
        val uidNewMenu = menuDataSource.insert(newMenu)
        val newMenuWithUid = menuDataSource.findMenu(uidNewMenu) ?: throw EntityNull("MenuEntity")
        for (category in originalCategories) {
            val newCategory = category.copy(uid = 0L, menuUid = newMenuWithUid.uid)
            val uidNewCategory = menuDataSource.insertCategory(newCategory)
            // A category with null items is copied with no items. Each clone is cast back to
            // ItemEntity and pointed at the category just inserted.
            val items = (category.items ?: listOf()).cloneWith {
                (it as ItemEntity).copy(uid = 0L, categoryUid = uidNewCategory)
            }
            menuDataSource.insertItems(items)
        }
        // Re-read so the returned menu includes the copied categories and items.
        menuDataSource.findMenu(newMenuWithUid.uid) ?: throw EntityNull("MenuEntity")
    }

    /**
     * Returns null when either the category or its menu is missing. The menu uid is passed as the
     * container's content uid.
     */
    suspend fun findContainerByCategoryUid(categoryUid: Long): ContainerEntity? =
        withContext(Dispatchers.IO) {
            categoryUid.checkUid("The item needs to have a uid")
            val category = menuDataSource.findCategory(categoryUid) ?: return@withContext null
            val menu = menuDataSource.findMenu(category.menuUid) ?: return@withContext null
            containerLocal.findWithContentByContentUid(menu.uid)
        }

    suspend fun insert(menuEntity: MenuEntity): MenuEntity = withContext(Dispatchers.IO) {
        val savedUid = menuDataSource.insert(menuEntity)
        menuDataSource.findMenu(savedUid) ?: throw EntityNull("MenuEntity")
    }

    suspend fun insert(newCategory: CategoryEntity): CategoryEntity = withContext(Dispatchers.IO) {
        newCategory.menuUid.checkUid("The category needs to have a menuUid")
        val savedUid = menuDataSource.insertCategory(newCategory)
        // The menu is marked after the insert here, while the update methods mark it before
        // writing.
        setContentEdit(newCategory.menuUid)
        menuDataSource.findCategory(savedUid) ?: throw EntityNull("CategoryEntity")
    }

    suspend fun insert(newItem: ItemEntity): ItemEntity = withContext(Dispatchers.IO) {
        newItem.categoryUid.checkUid("The item needs to have a categoryUid")
        val savedUid = menuDataSource.insertItem(newItem)
        val item = menuDataSource.findItem(savedUid) ?: throw EntityNull("ItemEntity")
        // Marks using the stored item, whose categoryUid is resolved to a menu.
        setContentEdit(item)
        item
    }

    suspend fun insertWithChild(menuEntity: MenuEntity): MenuEntity = withContext(Dispatchers.IO) {
        menuDataSource.insertMenuWithChild(menuEntity) ?: throw EntityNull("ItemEntity")
    }

    suspend fun update(updateMenu: MenuEntity): MenuEntity = withContext(Dispatchers.IO) {
        updateMenu.uid.checkUid("The menu needs to have a valid uid")
        menuDataSource.updateMenu(updateMenu)
        // The not-null assertion relies on checkUid having passed on the line above.
        setContentEdit(updateMenu.uid!!)
        menuDataSource.findMenu(updateMenu.uid) ?: throw EntityNull("MenuEntity")
    }

    suspend fun update(updateCategory: CategoryEntity): CategoryEntity = withContext(Dispatchers.IO) {
        updateCategory.uid.checkUid("The category needs to have a uid")
        updateCategory.menuUid.checkUid("The category needs to have a menuUid")
        setContentEdit(updateCategory.menuUid)
        menuDataSource.updateCategory(updateCategory)
        menuDataSource.findCategory(updateCategory.uid) ?: throw EntityNull("CategoryEntity")
    }

    suspend fun update(updateItem: ItemEntity): ItemEntity = withContext(Dispatchers.IO) {
        updateItem.uid.checkUid("The item needs to have a uid")
        updateItem.categoryUid.checkUid("The item needs to have a categoryUid")
        setContentEdit(updateItem)
        menuDataSource.updateItem(updateItem)
        menuDataSource.findItem(updateItem.uid) ?: throw EntityNull("ItemEntity")
    }

    /**
     * Rejects an empty list and checks every uid before writing anything.
     */
    suspend fun update(categories: List<CategoryEntity>): MenuEntity = withContext(Dispatchers.IO) {
        if (categories.isEmpty()) {
            throw IllegalArgumentException("The list can no be empty")
        }
        for (category in categories) {
            category.uid.checkUid("The category[$category] needs to have a uid")
            category.menuUid.checkUid("The category[$category] needs to have a menuUid")
        }
        // Only the first category's menu is marked and returned. For example, categories from
        // menus 5 and 7 mark and return menu 5 alone.
        val menuUid = categories[0].menuUid
        setContentEdit(menuUid)

        menuDataSource.updateCategories(categories)
        menuDataSource.findMenu(menuUid) ?: throw EntityNull("MenuEntity")
    }

    suspend fun updateItems(items: List<ItemEntity>): Unit = withContext(Dispatchers.IO) {
        if (items.isEmpty()) {
            throw IllegalArgumentException("The list can no be empty")
        }
        for (item in items) {
            item.uid.checkUid("The item[$item] needs to have a uid")
            item.categoryUid.checkUid("The item[$item] needs to have a categoryUid")
        }
        // Likewise, only the first item's menu is marked.
        setContentEdit(items[0])
        menuDataSource.updateItems(items)
    }

    suspend fun delete(updateMenu: MenuEntity): Unit = withContext(Dispatchers.IO) {
        updateMenu.uid.checkUid("Delete: The menu needs to have a valid uid")
        // The container is marked before the menu row is removed.
        setContentEdit(updateMenu.uid!!)
        menuDataSource.deleteMenu(updateMenu)
    }

    suspend fun delete(deleteItem: ItemEntity): Unit = withContext(Dispatchers.IO) {
        deleteItem.uid.checkUid("Delete: The item needs to have a uid")
        setContentEdit(deleteItem)
        menuDataSource.deleteItem(deleteItem)
    }

    /**
     * menuUid is not checked here; if it is 0L, setContentEdit leaves the container unmarked.
     */
    suspend fun delete(updateCategory: CategoryEntity): Unit = withContext(Dispatchers.IO) {
        updateCategory.uid.checkUid("Delete: The category needs to have a uid")
        setContentEdit(updateCategory.menuUid)
        menuDataSource.deleteCategory(updateCategory)
    }

    /**
     * Resolves item to category to menu; a missing category or a menuUid of 0L marks nothing.
     */
    private fun setContentEdit(deleteItem: ItemEntity) {
        val category = menuDataSource.findCategory(deleteItem.categoryUid) ?: return
        if (category.menuUid == 0L) return
        setContentEdit(category.menuUid)
    }

    private fun setContentEdit(menuUid: Long) {
        // 0L means there is no owning menu, so no container is flagged.
        if (menuUid == 0L) return
        menuDataSource.setContainerEdit(menuUid)
    }

}
