/*
 * Room entity for the user_data table, keyed by the integer uid, with view, gallery, language and
 * provider optional.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_data")
data class UserData(
    @PrimaryKey val uid: Int,
    val email: String,
    val id: String,
    val username: String,
    val view: String? = null,
    val gallery: String? = null,
    val language: String? = null,
    val provider: String? = null,
)
