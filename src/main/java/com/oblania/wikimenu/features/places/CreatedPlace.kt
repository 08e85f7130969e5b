/*
 * Edit-place event carrying a PlaceEntity.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceEntity

data class CreatedPlace(
    val place: PlaceEntity
) : EditPlaceEvent()
