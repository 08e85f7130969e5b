/*
 * A search event that carries one place address together with its card actions.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceAddress

data class UpdatePlace(val place: PlaceAddress, val actions: PlaceCardActions) : SearchPlaceEvent()
