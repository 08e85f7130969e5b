/*
 * Top-level helper, seen from Java as PlaceEntityKt, that builds a placeholder PlaceEntity.
 */
@file:JvmName("PlaceEntityKt")

package com.oblania.wikimenu.domine.place

/**
 * The placeholder has an empty id, name and address, a PICK_UP_POINT type and 0.0, 0.0
 * coordinates.
 */
fun getEmptyPlace(locationId: String): PlaceEntity {
    return PlaceEntity(
        id = "",
        location = locationId,
        type = PlaceType.PICK_UP_POINT,
        name = "",
        address = "",
        latitude = 0.0,
        longitude = 0.0
    )
}
