package com.oblania.wikimenu.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ItemData"
)
/**
 * A uid of 0 lets Room assign a new key on insert. categoryUid is the column that ItemDataDao
 * filters by, and id is a separate nullable string. additions is stored in a column named add.
 */
data class ItemData (
    @PrimaryKey(autoGenerate = true) val uid: Long = 0,
    @ColumnInfo(name = "item_id") val id: String? = null,
    @ColumnInfo(name = "category_uid") val categoryUid: Long = 0,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "hide") val hide: Boolean = false,
    @ColumnInfo(name = "description") val description: String? = null,
    @ColumnInfo(name = "image") val image: String? = null,
    @ColumnInfo(name = "position") val position: Int? = null,
    @ColumnInfo(name = "price") val price: String? = null,
    @ColumnInfo(name = "category") val category: String? = null,
    @ColumnInfo(name = "delivery") val delivery: Boolean = false,
    @ColumnInfo(name = "type") val type: String? = null,
    @ColumnInfo(name = "add") val additions: String? = null,
)
