package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceAddress

/**
 * Search result carrying the chosen place
 */
data class ResultPlace(val place: PlaceAddress): SearchPlaceEvent()
