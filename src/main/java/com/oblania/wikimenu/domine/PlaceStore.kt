/*
 * Read-only contract for a place's name, address, coordinates, identifier and currency.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency

interface PlaceStore {
    val name: String
    val address: String
    val latitude: Double
    val longitude: Double
    val placeId: String
    val currency: LocalCurrency
}
