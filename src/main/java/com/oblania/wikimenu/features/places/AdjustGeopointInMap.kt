/*
 * Search event carrying a PlaceAddress and a backToSearch flag for map adjustment.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceAddress

data class AdjustGeopointInMap(val place: PlaceAddress, val backToSearch: Boolean) : SearchPlaceEvent()
