/*
 * Records which actions an order allows, as flags that all default to false, plus an optional
 * status the order moves to next. Each subclass fixes one combination through its constructor
 * arguments and adds no logic of its own.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

open class OrderActions(
    val edit: Boolean = false,
    val editItem: Boolean = false,
    val print: Boolean = false,
    val reject: Boolean = false,
    val new: Boolean = false,
    val doing: Boolean = false,
    val done: Boolean = false,
    val delivering: Boolean = false,
    val delivered: Boolean = false,
    val next: StatusOrder? = null
) {
    override fun toString(): String {
        return "edit: $edit, " +
                "print: $print, " +
                "reject: $reject, " +
                "new: $new, " +
                "doing:$doing, " +
                "done:$done, " +
                "delivering:$delivering, " +
                "delivered:$delivered, " +
                "next:$next"
    }
}
