/*
 * Wraps one adapter row: its type, its domain entity and a position. copyWithPosition rewrites the
 * position through a shallow data-class copy, so the new row shares the same entity.
 */
package com.oblania.wikimenu.features.menu

import com.oblania.wikimenu.domine.CategoryEntity
import com.oblania.wikimenu.domine.DataPosition
import com.oblania.wikimenu.domine.item.ItemEntity

data class MenuObject(
        val type: MenuObjectType,
        val entity: Any,
        override val position: Int = 0
) : DataPosition {

    /**
     * Header and footer rows hold a CategoryEntity and report its uid. Other rows hold an
     * ItemEntity and report its categoryUid. An entity of the wrong kind throws on the cast.
     */
    val categoryUid: Long
        get() = when (type) {
            MenuObjectType.HEADER, MenuObjectType.FOOTER -> (entity as CategoryEntity).uid
            else -> (entity as ItemEntity).categoryUid
        }

    override fun copyWithPosition(position: Int): Any {
        return this.copy(position = position)
    }

}
