/*
 * Defines the Room row for one location, kept in the "location" table, where every column except
 * uid is nullable with a null default, so a row can be saved with only some fields set.
 */
package com.oblania.wikimenu.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates uid on insert when it is left at 0; id is a separate string key that
 * LocationDataDao.findById looks up.
 */
@Entity(tableName = "location")
data class LocationData (
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
    val id: String? = null,
    val name: String? = null,
    /** position in list view */
    val position: Int? = null,
    val address: String? = null,
    /** address details */
    val details: String? = null,
    val country: String? = null,
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val opening: String? = null,
    val type: String? = null,
    val image: String? = null,
    val currency: String? = null,
    @ColumnInfo(name = "take_order") val takeOrder: String? = null,
    @ColumnInfo(name = "self_order") val selfOrder: String? = null,
    val updated_at: String? = null
)
