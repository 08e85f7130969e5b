/*
 * Manages menus and the categories and items beneath them. find and getMenuDataWithItems load each
 * menu with its categories and their items. delete walks that tree and removes items, then
 * categories, then the menu row. setContentEdit marks a content's ContainerData as edited only
 * when it is published and not yet edited.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface MenuDataDao {
    @Transaction
    @Query("SELECT * FROM menu where uid = :menuUid")
    fun find(menuUid: Long): MenuWithCategories?

    @Query("select * from menu")
    fun getMenuDataWithItems(): List<MenuWithCategories>

    @Insert
    fun insert(menu: MenuData): Long

    @Update
    fun update(menu: MenuData)

    @Update
    fun update(menu: List<MenuData>)

    @Delete
    fun deleteMenu(menu: MenuData)

    @Query("DELETE FROM ItemCategory WHERE uid = :uid")
    fun deleteCategory(uid: Long)

    @Query("DELETE FROM ItemData WHERE category_uid = :categoryUid")
    fun deleteItemsByCategory(categoryUid: Long)

    /**
     * Deletes [data] together with its categories and their items.
     */
    fun delete(data: MenuData) {
        // A uid with no menu row makes delete return without deleting anything.
        val menuWithCategories = find(data.uid) ?: return

        val categories = menuWithCategories.categories
        // Items of every category are deleted before any category row is removed.
        for (cat in categories) {
            deleteItemsByCategory(cat.category.uid)
        }
        for (cat in categories) {
            deleteCategory(cat.category.uid)
        }
        deleteMenu(menuWithCategories.menu)
    }

    // Content: ContainerData tracking for edit flags
    @Query("SELECT * FROM ContainerData WHERE contentUid = :contentUid LIMIT 1")
    fun findContainerByContentUid(contentUid: Long): ContainerData?

    @Update
    fun update(data: ContainerData)

    @Query("DELETE FROM menu where uid = :uid")
    fun deleteById(uid: Long)

    fun setContentEdit(contentUid: Long) {
        val container = findContainerByContentUid(contentUid) ?: return
        // Example: published=true and edited=false is written back with edited=true; an
        // unpublished or already edited container is left untouched, with no write.
        if (container.published && !container.edited) update(container.copy(edited = true))
    }
}
