/*
 * An edit event that carries the place entity chosen for editing.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceEntity

data class SetEditPlace(val place: PlaceEntity) : EditPlaceEvent()
