/*
 * Holds a place as a PlaceStore, adding likelihood and token fields; every property has a default,
 * so an instance can be built without arguments.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.PlaceStore

data class PlacesInfo(
    override val name: String = "",
    override val address: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val placeId: String = "",
    val likelihood: Double = 0.0,
    val token: String = "",
    override val currency: LocalCurrency = LocalCurrency.NONE
): PlaceStore
