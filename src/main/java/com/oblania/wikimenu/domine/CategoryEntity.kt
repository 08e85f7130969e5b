/*
 * Models a menu category with optional items, position and display flags. isEquals compares two
 * categories while ignoring position, and checks their items pair by pair with each item's own
 * isEquals.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.item.ItemEntity

data class CategoryEntity(
    override val uid: Long = 0,
    override val position: Int? =null,
    val name: String? =null,
    val hide: Boolean = false,
    val menuUid: Long = 0,
    val showPrice: Boolean = true,
    val showPictures: Boolean = true,
    val menu: String? = null,
    val items: List<ItemEntity>? = null,
    override val image: String? = null
): DataPosition, Local, WithImage{

    override fun copyWithPosition(position: Int): Any =
        copy(position = position)

    fun isEquals(a: CategoryEntity): Boolean {
        // Null items count as an empty list, so null and empty match.
        val itemsA = this.items ?: listOf()
        val itemsB = a.items ?: listOf()

        if(itemsA.size != itemsB.size) return false

        // Blanking position and items lets data-class equality cover the other fields; the items
        // are compared in order below.
        if(this.copy(position = 0, items = null) != a.copy(position = 0, items = null)) return false

        for(i in 0..<itemsA.size){
            if(!itemsA[i].isEquals(itemsB[i])) return false
        }

        return true
    }
}
