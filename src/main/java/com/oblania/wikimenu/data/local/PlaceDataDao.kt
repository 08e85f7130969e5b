/*
 * Room DAO over the place_data table, where both the single and the list insert overwrite any row
 * with the same id, and lookups go by id or by location.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlaceDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: PlaceData)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM place_data WHERE id = :placeId")
    fun find(placeId: String): PlaceData?

    @Delete
    fun delete(place: PlaceData)

    @Update
    fun update(list: List<OrderData>)

    /**
     * Matches the location column exactly and returns an empty list when no row matches.
     */
    @Query("SELECT * FROM place_data WHERE location = :locationId")
    fun findByLocation(locationId: String): List<PlaceData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<PlaceData>)

    @Update
    fun update(data: PlaceData)
}
