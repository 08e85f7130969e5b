/*
 * An address of a location that implements PlaceInfo. Latitude and longitude default to 0.0, while
 * the other optional fields default to null or have no default.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalPhone

data class LocationAddress(
        override val name: String?,
        override val address: String?,
        override val latitude: Double = 0.0,
        override val longitude: Double = 0.0,
        override val placeId: String?,
        override val details: String? = null,
        override val country: String? = null,
        override val phone: LocalPhone? = null) : PlaceInfo
