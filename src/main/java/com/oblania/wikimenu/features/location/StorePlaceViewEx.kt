/*
 * Converts a PlaceStore into a PlaceLocation by copying its name, address, coordinates and
 * currency.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.PlaceLocation
import com.oblania.wikimenu.domine.PlaceStore

fun PlaceStore.toForm(): PlaceLocation {
    return PlaceLocation(
        name = this.name, address = this.address, latitude = this.latitude,
        longitude = this.longitude, currency = this.currency
    )
}
