/*
 * Extension functions that keep a ProductItem order list in step with add, remove and variant
 * edits, matching entries by uid. The action-based update changes the receiver in place, then
 * returns a new list without zero-count entries. The variant-only update replaces or appends one
 * variant and returns the receiver itself.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.domine.item.ItemEntity

fun MutableList<ProductItem>.update(
    entity: ItemEntity,
    variant: ItemOrderVariant?,
    action: AddOrRemoveAction
): List<ProductItem> {
    if (action == AddOrRemoveAction.ADD) {
        add(entity, variant)
    } else {
        remove(entity, variant)
    }
    // Entries at zero or below are dropped only from the returned copy; the receiver still holds
    // them.
    return filter { it.count > 0 }.toMutableList()
}

private fun MutableList<ProductItem>.add(entity: ItemEntity, variant: ItemOrderVariant?) {
    // This throws if the entity uid is null. A match gains one count and appends the variant, if
    // there is one, to its variants.
    val item = firstOrNull { it.uid == entity.uid!! }
    if (item != null) {
        val position = indexOf(item)
        val variants = variant?.variant?.let { v ->
            (item.variants?.toMutableList() ?: mutableListOf<VariantItem>()).apply {
                add(v)
            }
        } ?: item.variants
        set(
            index = position,
            element = item.copy(count = item.count + 1,
                variants = variants)
        )
    } else {
        add(
            element = ProductItem(
                uid = entity.uid!!,
                count = 1,
                name = entity.name ?: "",
                price = entity.price ?: "",
                variants = variant?.variant?.let {
                    mutableListOf(it)
                }
            )
        )
    }
}

private fun MutableList<ProductItem>.remove(entity: ItemEntity, variant: ItemOrderVariant?) {
    val item = firstOrNull { it.uid == entity.uid!! }
    if (item != null) {
        val position = indexOf(item)
        // Every variant with the given key is dropped, not just one. With no variant, only entries
        // whose key is null are removed.
        val variantUpdate = item.variants?.filter { it.key != variant?.variant?.key }
        set(index = position, element = item.copy(
            count = item.count - 1,
            variants = variantUpdate
        ))
    }
}

fun MutableList<ProductItem>.update(variant: ItemOrderVariant): List<ProductItem> {
    // An unknown uid leaves the list untouched.
    val itemProduct = firstOrNull { it.uid == variant.uid } ?: return this
    val indexItem = indexOf(itemProduct)
    // A matching key swaps that variant in place; count is then set to the variant total, so two
    // variants give count 2 whatever it was before.
    val variants = itemProduct.variants?.firstOrNull { it.key == variant.variant?.key }?.let {
        itemProduct.variants.map { update ->
            if (update.key == variant.variant?.key) variant.variant else update
        }
    } ?: (itemProduct.variants?.toMutableList() ?: mutableListOf()).apply {
        // A key not yet present appends the variant, which must be non-null here.
        add(variant.variant!!)
    }
    set(
        index = indexItem,
        element = itemProduct.copy(
            variants = variants,
            count = variants.size
        )
    )
    return this
}
