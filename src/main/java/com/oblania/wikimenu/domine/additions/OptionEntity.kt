/*
 * An addition option with an optional price, turned into an OptionItem or a display name.
 */
package com.oblania.wikimenu.domine.additions

import com.oblania.wikimenu.domine.common.OptionItem

data class OptionEntity(
    val uid: Long? = 0,
    val name: String,
    val price: Float?
) {

    fun toOptionItem(additionUid: Long) = OptionItem(additionUid, uid!!, name, price ?: 0f)

    /**
     * Appends the price only when it is above zero, so price 1.5 shows "Fries +1.5".
     */
    fun getDisplayName(): String = if ((price ?: 0f) > 0) "$name +$price" else name

    override fun toString() = "uid:$uid name:$name price:$price\n"
}
