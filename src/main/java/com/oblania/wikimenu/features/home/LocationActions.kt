/*
 * Holds an optional selected location, the location list and a brand count.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.domine.LocationEntity

data class LocationActions(
    val entity: LocationEntity? = null,
    val locations: List<LocationEntity>,
    val brandSize: Int
)
