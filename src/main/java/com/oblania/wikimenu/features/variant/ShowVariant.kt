/*
 * Event carrying the item, its additions, its current order variant and the editing and changed
 * flags; the activity uses only additions and itemOrderVariant from it.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.domine.additions.AdditionsItemEntity
import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.item.ItemEntity

data class ShowVariant(
    val entity: ItemEntity,
    val additions: List<AdditionsItemEntity>,
    val itemOrderVariant: ItemOrderVariant,
    val isEditing: Boolean,
    val hasChanges: Boolean
) : VariantEvent()
