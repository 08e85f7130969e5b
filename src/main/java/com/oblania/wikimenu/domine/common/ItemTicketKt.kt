/*
 * Expands tickets and item entities into ItemOrderVariant rows, one row per variant, or one row
 * keeping the whole count when there are no variants.
 */
@file:JvmName("ItemTicketKt")

package com.oblania.wikimenu.domine.common

import com.oblania.wikimenu.domine.item.ItemEntity

private fun ItemTicket.toDisplay(variant: VariantItem? = null):ItemOrderVariant{
    return ItemOrderVariant(
        uid=uid,
        count = if (variant==null) count else 1,
        name = name,
        price = price,
        variant = if (variant==null) null else variant
    )
}

fun ItemEntity.toDisplay(variant: VariantItem? = null):ItemOrderVariant{
    return ItemOrderVariant(
        uid=uid!!,
        count = 1,
        name = name!!,
        price = price!!,
        variant = if (variant==null) null else variant
    )
}

fun ItemTicket.toVariantItems():List<ItemOrderVariant>{
    val items = mutableListOf<ItemOrderVariant>()
    if (variants.isNullOrEmpty()){
        items.add(toDisplay())
    }else{
        variants?.forEach {
            items.add(toDisplay(it))
        }
    }
    return items
}

fun List<ItemTicket>.toDisplay():List<ItemOrderVariant>{
    val items = mutableListOf<ItemOrderVariant>()
    forEach {
        items.addAll(it.toVariantItems())
    }
    return items
}
