package com.oblania.wikimenu.data.local

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Items are matched where their category_uid equals this category's uid; an unmatched category gets
 * an empty list.
 */
data class CategoryWithItems (
    @Embedded val category: CategoryData,
    @Relation(
        parentColumn = "uid",
        entityColumn = "category_uid"
    )
    val items: List<ItemData>
)
