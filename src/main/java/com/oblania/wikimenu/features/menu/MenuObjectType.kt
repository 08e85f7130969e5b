/*
 * Kinds of rows in the flattened menu list, each with an integer value.
 */
package com.oblania.wikimenu.features.menu

enum class MenuObjectType(val value: Int) {
    HEADER(1),
    ITEM(2),
    FOOTER(3),
}
