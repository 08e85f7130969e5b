/*
 * Pairs a list of locations with an optional chosen one.
 */
package com.oblania.wikimenu.features.base

import com.oblania.wikimenu.domine.LocationInfo

data class LocationActions(val entity: LocationInfo? = null, val locations: List<LocationInfo>)
