/*
 * Room accessors for categories, which are stored in table ItemCategory. Lookups return the
 * category together with its items, and writes work on plain CategoryData rows.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface CategoryDataDao {
    /**
     * Room runs a second query to fill the items whose category_uid equals this uid.
     */
    @Query("SELECT * FROM ItemCategory where uid = :categoryUid")
    fun find(categoryUid: Long):CategoryWithItems
    @Insert
    fun insert(category: CategoryData): Long
    @Insert
    fun insert(list: List<CategoryData>)
    @Update
    fun update(category: CategoryData)
    @Update
    fun update(categories: List<CategoryData>)
    @Delete
    fun delete(category: CategoryData)
    /**
     * Deletes by key without loading the row first.
     */
    @Query("DELETE FROM ItemCategory WHERE uid = :uid")
    fun deleteById(uid: Long)

    @Delete
    fun deleteItems(list: List<ItemData>)
}
