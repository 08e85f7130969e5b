/*
 * Room access to the credentialsData table: REPLACE insert on the uid key, lookup by uid, and
 * deletion either by email or of every row.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CredentialsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(credentialsData: CredentialsData)

    @Query("SELECT * FROM credentialsData WHERE uid = :credentialUid")
    fun find(credentialUid: Int): CredentialsData?

    @Query("DELETE FROM credentialsData WHERE email = :userEmail")
    fun delete(userEmail: String)

    /**
     * Empties the whole table.
     */
    @Query("DELETE FROM credentialsData")
    fun delete()

}
