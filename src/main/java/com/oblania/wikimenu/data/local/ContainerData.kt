package com.oblania.wikimenu.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links to a location and to content only through plain numeric columns; no foreign key
 * constraints are declared, so orphans are not prevented. A zero uid lets the database assign
 * a new one.
 */
@Entity(tableName = "ContainerData")
data class ContainerData(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "uid")
    val uid: Long = 0L,

    @ColumnInfo(name = "id")
    val id: String? = null,

    @ColumnInfo(name = "position")
    val position: Int? = 0,

    @ColumnInfo(name = "hide")
    val hide: Boolean? = null,

    @ColumnInfo(name = "type")
    val type: String? = null,

    @ColumnInfo(name = "created_by")
    val created_by: String? = null,

    @ColumnInfo(name = "updated_by")
    val updated_by: String? = null,

    @ColumnInfo(name = "published")
    val published: Boolean = false,

    @ColumnInfo(name = "edited")
    val edited: Boolean = false,

    @ColumnInfo(name = "locationUid")
    val locationUid: Long = 0L,

    @ColumnInfo(name = "contentUid")
    val contentUid: Long = 0L,

    @ColumnInfo(name = "name")
    val name: String? = null,

    @ColumnInfo(name = "language")
    val language: String? = null
)
