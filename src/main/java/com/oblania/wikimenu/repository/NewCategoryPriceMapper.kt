/*
 * Maps an item to a copy whose price is converted by legacyPriceToNumber, leaving a null price
 * null.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.item.ItemEntity
import com.oblania.wikimenu.domine.locale.legacyPriceToNumber

internal object NewCategoryPriceMapper : Function1<ItemEntity, ItemEntity> {
    override fun invoke(it: ItemEntity): ItemEntity =
        it.copy(
            price = it.price?.let(::legacyPriceToNumber)
        )
}
