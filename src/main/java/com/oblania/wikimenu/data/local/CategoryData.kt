package com.oblania.wikimenu.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored in table ItemCategory, not category; queries must use that name. A zero uid lets the
 * database assign a new one.
 */
@Entity(tableName = "ItemCategory")
data class CategoryData (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    val uid: Long = 0L,

    @ColumnInfo(name = "menuUid")
    val menuUid: Long = 0L,

    @ColumnInfo(name = "name")
    val name: String? = null,

    @ColumnInfo(name = "hide")
    val hide: Boolean = false,

    @ColumnInfo(name = "position")
    val position: Int? = null,

    @ColumnInfo(name = "showPrice")
    val showPrice: Boolean? = null,

    @ColumnInfo(name = "showPictures")
    val showPictures: Boolean? = null,

    @ColumnInfo(name = "menu")
    val menu: String? = null, //uid del menu

    @ColumnInfo(name = "image")
    val image: String? = null,
)
