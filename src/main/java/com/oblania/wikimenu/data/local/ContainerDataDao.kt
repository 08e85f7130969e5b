/*
 * Room data access for ContainerData rows, plus two lookups that read the location table and
 * return LocationData. Every write is a REPLACE insert, so a row that conflicts with an existing
 * key replaces it instead of failing.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ContainerDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: ContainerData): Long

    /**
     * Despite the name, this is a REPLACE insert, so a row not yet stored is added rather than
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: ContainerData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<ContainerData>)

    @Delete()
    fun delete(data: ContainerData)

    @Query("SELECT * FROM ContainerData WHERE uid = :containerUid")
    fun find(containerUid: Long): ContainerData?

    @Query("SELECT * FROM ContainerData WHERE id = :id")
    fun findById(id: String): ContainerData?

    @Query("SELECT * FROM location WHERE id = :locationId")
    fun findLocationById(locationId: String): LocationData?

    @Query("SELECT * FROM location WHERE uid = :locationUid")
    fun findLocationByUid(locationUid: Long): LocationData?

    @Query("SELECT * FROM ContainerData WHERE contentUid = :contentUid")
    fun findByContentUid(contentUid: Long): ContainerData?

    @Query("SELECT * FROM ContainerData")
    fun list(): List<ContainerData>

    /**
     * Type holds the ContentType name written by toContainerData, for example "Menu".
     */
    @Query("SELECT * FROM ContainerData WHERE  type = :type")
    fun findByType(type: String): List<ContainerData>

    @Query("SELECT * FROM ContainerData WHERE locationUid = :locationUid")
    fun listContainersByLocation(locationUid: Long): List<ContainerData>

}
