package com.oblania.wikimenu.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "menu"; its categories hang off uid via ItemCategory.menuUid.
 */
@Entity(tableName = "menu")
data class MenuData (
    @PrimaryKey(autoGenerate = true) val uid: Long =0,
    val version: String? = null,
    val showCurrency : Boolean?=null,
    /** currency code */
    val currency : String?=null,
    val title: String? = null,
    val type: String? = null,
)
