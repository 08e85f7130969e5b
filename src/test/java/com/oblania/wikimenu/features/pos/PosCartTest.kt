/*
 * Checks the POS cart's plain list functions without Android. update adds or removes a product
 * line, or a keyed variant within that line. mergeCounter copies the cart's counts onto menu
 * pages, and find locates the page holding a product. Each update is given a fresh mutable copy of
 * the previous cart, and its result is kept, so every step works on what the step before it
 * returned.
 */
package com.oblania.wikimenu.features.pos

import com.oblania.wikimenu.domine.common.ItemOrderVariant
import com.oblania.wikimenu.domine.common.OptionItem
import com.oblania.wikimenu.domine.common.VariantItem
import com.oblania.wikimenu.domine.item.ItemEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PosCartTest {

    private val paella = ItemEntity(uid = 7, name = "Paella", price = "12.5")
    private val agua = ItemEntity(uid = 8, name = "Agua", price = "1.5")

    /**
     * Builds a one-unit variant of the paella (uid 7) under the given key; in these tests, lines
     * are matched by uid and variants within a line by key.
     */
    private fun variant(key: String, vararg options: OptionItem) =
        ItemOrderVariant(uid = 7, count = 1, name = "Paella", price = "12.5", variant = VariantItem(key, options.toList()))

    @Test
    fun addingAndRemovingCountsPerItemAndDropsEmptyLines() {
        var cart: List<ProductItem> = mutableListOf()
        cart = cart.toMutableList().update(paella, null, AddOrRemoveAction.ADD)
        cart = cart.toMutableList().update(paella, null, AddOrRemoveAction.ADD)
        cart = cart.toMutableList().update(agua, null, AddOrRemoveAction.ADD)
        // Two adds of uid 7 give one line with count 2, not two lines, and lines keep the order
        // they were first added in.
        assertEquals(listOf(7L to 2, 8L to 1), cart.map { it.uid to it.count })

        // Removing the only unit of uid 8 drops its line altogether rather than leaving a zero
        // count.
        cart = cart.toMutableList().update(agua, null, AddOrRemoveAction.REMOVE)
        assertEquals(listOf(7L to 2), cart.map { it.uid to it.count })
    }

    @Test
    fun variantsAreKeptPerLineAndAnEditReplacesTheSameKey() {
        val cheese = OptionItem(additionUid = 1, uid = 11, name = "Queso", price = 1.5f)
        val egg = OptionItem(additionUid = 1, uid = 12, name = "Huevo", price = 1f, counter = 2)
        var cart = mutableListOf<ProductItem>().update(paella, variant("a", cheese), AddOrRemoveAction.ADD)
        cart = cart.toMutableList().update(paella, variant("b"), AddOrRemoveAction.ADD)
        assertEquals(listOf("a", "b"), cart.single().variants!!.map { it.key })

        // The one-argument update edits a variant in place: key a now holds only the egg option,
        // and the line count stays 2 because no unit was added.
        cart = cart.toMutableList().update(variant("a", egg))
        val line = cart.single()
        assertEquals(2, line.count)
        assertEquals(listOf(egg), line.variants!!.first { it.key == "a" }.options)
        // Each variant is priced on its own: 12.5 + 2 x 1 eggs, and 12.5 plain.
        assertEquals(14.5f + 12.5f, line.getItemTotalPrice(), 0.001f)

        // Removing with key b takes out that variant only; the line itself stays, with key a.
        cart = cart.toMutableList().update(paella, variant("b"), AddOrRemoveAction.REMOVE)
        assertEquals(listOf("a"), cart.single().variants!!.map { it.key })
    }

    @Test
    fun pagesCountWhatTheCartHolds() {
        val page = Page(containerId = "c1", list = listOf(PosItem(paella), PosItem(agua)), name = "Carta")
        val cart = listOf(ProductItem(uid = 7, count = 3), ProductItem(uid = 8, count = 2))
        // The cart's counts 3 and 2 land on the page's two items, so the page total is 3 + 2 = 5.
        val counted = listOf(page).mergeCounter(cart).single()
        assertEquals(5, counted.getTotalCounter())
        // find returns the very page instance (checked by identity) for a product on it, whatever
        // the product's count.
        assertTrue(listOf(page).find(ProductItem(uid = 8, count = 1)) === page)
    }
}
