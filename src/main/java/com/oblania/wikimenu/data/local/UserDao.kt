/*
 * Room DAO for user_data rows keyed by the integer uid, where insert replaces an existing row with
 * the same uid and returns its row id.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userData: UserData): Long

    @Query("SELECT * FROM user_data WHERE uid = :userUid")
    fun find(userUid: Int): UserData

    @Query("DELETE FROM user_data WHERE uid = :userId")
    fun delete(userId: Int)
}
