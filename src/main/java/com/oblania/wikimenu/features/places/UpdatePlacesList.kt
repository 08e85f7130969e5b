/*
 * A places event that carries a location, a filtered list and a second list of places.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceEntity

data class UpdatePlacesList(
    val location: String,
    val filterList: List<PlaceEntity>,
    val places: List<PlaceEntity>
) : PlacesEvent()
