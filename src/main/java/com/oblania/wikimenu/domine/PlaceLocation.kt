/*
 * Immutable PlaceStore value whose fields default to empty text, zero coordinates or
 * LocalCurrency.NONE, so any of them can be omitted.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class PlaceLocation(
    override val name: String = "",
    override val address: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val placeId: String = "",
    override val currency: LocalCurrency = LocalCurrency.NONE
) : PlaceStore
