/*
 * Room row for the credentialsData table, keyed by uid; only version may be null.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "credentialsData")
data class CredentialsData(
    @PrimaryKey val uid: Int,
    val version: String? = null,
    val email: String,
    val password: String,
    val auth: String,
    val accessToken: String,
    val provider: String
)
