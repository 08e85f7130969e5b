/*
 * Exposes the current location, which is null when there is none.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.domine.LocationEntity

interface HomeStatus {
    val currentLocation: LocationEntity?
}
