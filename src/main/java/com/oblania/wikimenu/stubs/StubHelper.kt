/*
 * Holds one fixed LocationEntity sample that is built once, on first access to the object, so
 * every caller reads the same instance.
 */
package com.oblania.wikimenu.stubs

import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.locale.LocalCurrency

object StubHelper {

    /**
     * A restaurant priced in USD, with fixed coordinates and the fixed uid "locationId1" for
     * callers to match on.
     */
    val location = LocationEntity(
        address = "7 Flowers Street, 08012,  wonderful serenity",
        latitude = 41.3851,
        longitude = 2.1734,
        name = "WM Location",
        hours = "week 14h-2h",
        text = "A has taken possession of my entire soul, " +
            "like these sweet mornings of spring which I " +
            "enjoy with my whole heart. I am alone, and " +
            "feel the charm of existence in this spot",
        uid = "locationId1",
        locationType = LocationType.RESTAURANT,
        currency = LocalCurrency.USD
    )

}
