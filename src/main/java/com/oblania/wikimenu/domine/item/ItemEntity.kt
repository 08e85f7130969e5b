/*
 * Immutable item record with value-based comparison; its position and set of addition uids change
 * only through copies, leaving the original untouched.
 */
package com.oblania.wikimenu.domine.item

import com.oblania.wikimenu.domine.DataPosition
import com.oblania.wikimenu.domine.Local
import com.oblania.wikimenu.domine.WithImage
import com.oblania.wikimenu.domine.additions.AdditionsItemEntity

data class ItemEntity(
    override val uid: Long = 0,
    override val position: Int? = null,
    val name: String? = null,
    val hide: Boolean = false,
    val categoryUid: Long = 0,
    val description: String? = null,
    override val image: String? = null,
    val price: String? = null,
    val category: String? = null,
    val menu: String? = null,
    val delivery: Boolean = false,
    val type: ItemType = ItemType.STANDARD,
    val additions: Set<Long>? = null
) : DataPosition, Local, WithImage {
    override fun copyWithPosition(position: Int) = this.copy(position = position)

    /**
     * Compares all fields except position, treating a null price as "" and null additions as an
     * empty set, so null and empty values count as equal.
     */
    fun isEquals(a: ItemEntity): Boolean {
        return this.copy(
            position = 0,
            price = this.price ?: "",
            additions = this.additions ?: setOf()
        ) == a.copy(
            position = 0,
            price = a.price ?: "",
            additions = a.additions ?: setOf()
        )
    }

    /**
     * Builds a new set, starting empty when additions is null; adding a uid already present leaves
     * the set unchanged.
     */
    fun copyWithAddAddition(additionUid: Long): ItemEntity {
        return this.copy(
            additions = (this.additions?.toMutableSet()
                ?: mutableSetOf()).also { it.add(additionUid) }
        )
    }

    fun copyWithRemoveAddition(uid: Long): ItemEntity {
        // Null additions stay null rather than becoming an empty set.
        return if (this.additions == null) this.copy()
        else this.copy(
            additions = (this.additions.toMutableSet()).also { it.remove(uid) }
        )
    }

    /**
     * Matches on the addition's uid only.
     */
    fun hasAddition(addition: AdditionsItemEntity): Boolean = this.additions?.find { it == addition.uid } != null
}
