/*
 * An edit event that carries a place entity after it has been updated.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceEntity

data class UpdatedEditPlace(val place: PlaceEntity) : EditPlaceEvent()
