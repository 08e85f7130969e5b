/*
 * Room entity for the banner table: one row per banner, holding its display text, image reference,
 * alignment and colour as nullable strings. A uid of 0 lets Room assign a new key on insert.
 */
package com.oblania.wikimenu.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "banner")
data class BannerData (
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "uid")
    val uid: Long = 0,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "type")
    val type: String? = null,
    @ColumnInfo(name = "title")
    val title: String? = null,
    @ColumnInfo(name = "subtitle")
    val subtitle: String? = null,
    @ColumnInfo(name = "image")
    val image: String? = null,
    @ColumnInfo(name = "text_align")
    val textAlign: String? = null,
    @ColumnInfo(name = "text_color")
    val textColor: String? = null
)
