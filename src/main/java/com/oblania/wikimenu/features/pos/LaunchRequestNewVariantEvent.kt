/*
 * Event with a location and an item entity, requesting a new variant.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.item.ItemEntity

data class LaunchRequestNewVariantEvent(
    val location: String,
    val itemEntity: ItemEntity
) : PosEvent()
