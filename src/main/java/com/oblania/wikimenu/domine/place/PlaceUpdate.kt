/*
 * Holds optional values for updating a place. Every property defaults to null, overriding the
 * PlaceInfo fields as nullable, alongside a location string and a PlaceType.
 */
package com.oblania.wikimenu.domine.place

import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalPhone

data class PlaceUpdate(
    val location: String? = null,
    val type: PlaceType? = null,
    override val name: String? = null,
    override val address: String? = null,
    override val latitude: Double? = null,
    override val longitude: Double? = null,
    override val phone: LocalPhone? = null,
    override val placeId: String? = null,
    override val details: String? = null,
    override val country: String? = null
): PlaceInfo
