/*
 * Event that shows the update button, enabled by canUpdate, for this variant.
 */
package com.oblania.wikimenu.features.variant

import com.oblania.wikimenu.domine.common.ItemOrderVariant

data class UpdateActionsVariant(
    val itemOrderVariant: ItemOrderVariant,
    val isEditing: Boolean,
    val canUpdate: Boolean,
) : VariantEvent()
