/*
 * Kinds a PlaceEntity can take; getEmptyPlace picks PICK_UP_POINT.
 */
package com.oblania.wikimenu.domine.place

enum class PlaceType {
    MAIN, PICK_UP_POINT, TARGET_POINT
}
