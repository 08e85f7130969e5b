/*
 * Bundles an item with its order variant, which may be null.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.item.ItemEntity

data class ParamsVariant(
    val itemEntity: ItemEntity,
    val itemOrderVariant: ItemOrderVariant?,
)
