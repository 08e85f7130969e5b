/*
 * Room row in the "orders" table, keyed by a caller-supplied string id rather than a generated
 * one.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "orders")
data class OrderData(
    @PrimaryKey val id: String,
    val client: String? = null,
    val location: String? = null,
    val status: String? = null,
    val raiderId: String? = null,
    val timestamp: Long = 0,
    val details: String? = null
)
