/*
 * Event that carries a location, an order variant and its item entity for editing.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.item.ItemEntity

data class LaunchEditVariantEvent(
    val location: String,
    val itemOrderVariant: ItemOrderVariant,
    val itemEntity: ItemEntity
) : PosEvent()
