package com.oblania.wikimenu.data.local

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Joins each menu to its categories through menuUid, each one loaded with its items.
 */
data class MenuWithCategories(
    @Embedded val menu: MenuData,
    @Relation(
        entity=CategoryData::class,
        parentColumn = "uid",
        entityColumn = "menuUid"
    )
    val categories: List<CategoryWithItems>
)
