/*
 * Default position is null, and copyWithPosition returns 0 unless overridden.
 */
package com.oblania.wikimenu.domine

interface DataPosition {
    val position: Int? get() = null

    fun copyWithPosition(position: Int = 0): Any{
        return 0
    }
}
