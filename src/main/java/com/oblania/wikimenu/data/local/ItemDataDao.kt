/*
 * Room access to ItemData rows: lookup by category or uid, single and batch insert and update, and
 * deletion by entity or uid.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ItemDataDao {

    /**
     * Rows are sorted by position, and SQLite puts null positions first; an unknown category gives
     * an empty list.
     */
    @Query("SELECT * FROM ItemData WHERE category_uid = :categoryUid ORDER BY position ASC")
    fun findByCategoryId(categoryUid: Long): List<ItemData>

    @Query("SELECT * FROM ItemData WHERE uid = :itemUid LIMIT 1")
    fun find(itemUid: Long): ItemData

    /**
     * Returns the row id Room assigns, which is the new uid.
     */
    @Insert
    fun insert(itemData: ItemData): Long

    @Insert
    fun insert(list: List<ItemData>)

    @Update
    fun update(itemData: ItemData)

    @Update
    fun update(list: List<ItemData>)

    @Delete
    fun delete(item: ItemData)

    @Query("DELETE FROM ItemData WHERE uid = :uid")
    fun deleteById(uid: Long)
}
