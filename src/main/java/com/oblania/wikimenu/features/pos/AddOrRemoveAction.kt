/*
 * Tells the list update code whether a click added or removed one unit.
 */
package com.oblania.wikimenu.features.pos

enum class AddOrRemoveAction {
    ADD, REMOVE
}
