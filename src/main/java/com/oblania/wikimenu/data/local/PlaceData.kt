/*
 * Room entity for the place_data table, one row per place keyed by its string id, with details,
 * phone and placeId left null when absent.
 */
package com.oblania.wikimenu.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "place_data")
data class PlaceData(
    @PrimaryKey val id: String,
    val location: String,
    val type: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val details: String? = null,
    val phone: String? = null,
    val placeId: String? = null,
)
