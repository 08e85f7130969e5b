/*
 * Room DAO for PurchaseData rows, whose queries use the table named after the entity class; insert
 * overwrites a row with the same id, and deleteAll clears the whole table.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PurchaseDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: PurchaseData)

    /**
     * Returns null when no purchase has this id.
     */
    @Query("SELECT * FROM purchasedata WHERE id = :id")
    fun find(id: String): PurchaseData?

    @Delete
    fun delete(item: PurchaseData)

    /**
     * Updates each stored row whose id matches an item; items with no stored row are skipped.
     */
    @Update
    fun update(list: List<PurchaseData>)

    @Query("SELECT * FROM purchasedata")
    fun list(): List<PurchaseData>

    @Query("DELETE FROM purchaseData")
    fun deleteAll()
}
