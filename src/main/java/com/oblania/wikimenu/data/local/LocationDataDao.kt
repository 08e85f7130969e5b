/*
 * Reads and writes location rows: list sorts them by position, lookups go by generated uid or by
 * string id, and insert returns the new uid.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface LocationDataDao {
    /**
     * SQLite sorts NULL lower than any value, so rows with no position come first.
     */
    @Query("SELECT * FROM location order by position ASC")
    fun list(): List<LocationData>

    @Query("SELECT * FROM location where uid = :uid")
    fun find(uid: Long): LocationData

    /**
     * Room maps only the first matching row, so if several rows share an id, just one is returned.
     */
    @Query("SELECT * FROM location where id = :id")
    fun findById(id: String): LocationData

    @Insert
    fun insert(location: LocationData): Long

    @Update
    fun update(location: LocationData)

    @Update
    fun update(list: List<LocationData>)

    @Delete
    fun delete(location: LocationData)

    @Delete
    fun delete(ist: List<LocationData>)
}
