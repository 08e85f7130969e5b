package com.oblania.wikimenu.domine.place

import com.oblania.wikimenu.domine.locale.LocalCurrency

/**
 * Kept for older callers; PlaceInfo covers the same place data. Implementers must supply a
 * currency, which PlaceInfo here does not show as required.
 */
@Deprecated("Use PlaceInfo")
interface PlaceStore {
    /**
     * The name of the place.
     */
    val name: String

    /**
     * The latitude of this place.
     */
    val latitude_2: Double

    /**
     * The Longitude of this place.
     */
    val longitude_2: Double

    /**
     * The address that this place represents.
     */
    val address: String?

    /**
     * The currency used for prices at this place.
     */
    val currency: LocalCurrency

    /**
     * A textual identifier for an object, usually unique, assigned by a service.
     */
    val placeId: String?
}
