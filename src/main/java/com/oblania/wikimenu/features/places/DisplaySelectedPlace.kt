/*
 * Holds a search-place event that carries a chosen address and its card actions.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceAddress

data class DisplaySelectedPlace(
    val place: PlaceAddress,
    val actions: PlaceCardActions
) : SearchPlaceEvent()
