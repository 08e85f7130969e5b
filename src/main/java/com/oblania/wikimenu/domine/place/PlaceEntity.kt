/*
 * Place record implementing PlaceInfo that adds an id, a location string and a PlaceType.
 */
package com.oblania.wikimenu.domine.place

import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalPhone

/**
 * id, location, type, name, address and the coordinates must be given; details, placeId, phone and
 * country default to null.
 */
data class PlaceEntity(
    val id: String,
    val location: String,
    val type: PlaceType,
    override val name: String,
    override val address: String,
    override val latitude: Double,
    override val longitude: Double,
    override val details: String? = null,
    override val placeId: String? = null,
    override val phone: LocalPhone? = null,
    override val country: String? = null
) : PlaceInfo
