/*
 * Declares four content states, whose ordinals follow the listed order.
 */
package com.oblania.wikimenu.domine

enum class ContentStatus {
    EDIT, UNPUBLISHED, DIFF, PUBLISHED
}
