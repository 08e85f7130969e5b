/*
 * Five page positions, each value being its zero-based index; for example, THREE is 2.
 */
package com.oblania.wikimenu.features.board

enum class PageIndex(val value: Int) {
    ONE(0),
    TWO(1),
    THREE(2),
    FOUR(3),
    FIVE(4),
}
