/*
 * Immutable item record; copyWithPosition returns a repositioned copy and isEquals compares items
 * ignoring position.
 */
package com.oblania.wikimenu.domine

data class ItemEntity(
    override val uid: Long = 0,
    override val position: Int? = null,
    val name: String? = null,
    val hide: Boolean = false,
    val categoryUid: Long = 0,
    val description: String? = null,
    override val image: String? = null,
    val price: String? = null, //TODO: verificar si va a quedar como opcion de texto
    val category: String? = null,
    val menu: String? = null,
    val delivery: Boolean = false
) : DataPosition, Local, WithImage {

    override fun copyWithPosition(position: Int) = copy(position = position)


    fun isEquals(a: ItemEntity): Boolean {

        // Copies both with position 0 and a null price as "", so prices null and "", or positions
        // 2 and 5, still match.
        return copy(position = 0, price = price?: "") == a.copy(position = 0, price = a.price?: "")
    }
}
