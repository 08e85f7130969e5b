/*
 * Deprecated place record that satisfies both PlaceStore and PlaceInfo, so one value can go to
 * code expecting either.
 */
package com.oblania.wikimenu.domine.place

import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.LocalPhone

/**
 * placeId is non-null with an empty default, which narrows PlaceStore's nullable placeId; currency
 * defaults to LocalCurrency.NONE.
 */
@Deprecated("Use PlaceInfo")
data class PlaceLocation(
    override val name: String = "",
    override val address: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val placeId: String = "",
    override val currency: LocalCurrency = LocalCurrency.NONE,
    override val details: String? = null,
    override val phone: LocalPhone? = null,
    override val country: String? = null
) : PlaceStore, PlaceInfo {
    /**
     * latitude_2 and longitude_2 only read latitude and longitude, so both views always agree.
     */
    override val latitude_2: Double
        get() = latitude
    override val longitude_2: Double
        get() = longitude
}
