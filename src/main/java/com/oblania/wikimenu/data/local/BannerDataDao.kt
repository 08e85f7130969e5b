/*
 * Room accessors for the banner table cover listing, lookup by uid, and single or batch insert,
 * update and delete. None is suspend, so callers must run them off the main thread.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BannerDataDao {
    @Query("SELECT * FROM banner")
    fun list():List<BannerData>
    @Query("SELECT * FROM banner where uid = :bannerUid")
    fun find(bannerUid: Long):BannerData
    @Insert
    fun insert(bannerData: BannerData): Long
    @Insert
    fun insert(list: List<BannerData>)
    @Update
    fun update(bannerData: BannerData)
    @Update
    fun update(list: List<BannerData>)
    @Delete
    fun delete(item: BannerData)
}
