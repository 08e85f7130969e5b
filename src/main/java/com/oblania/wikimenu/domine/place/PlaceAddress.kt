/*
 * Immutable place record implementing PlaceInfo; every field has a default, so an instance can be
 * built from partial data.
 */
package com.oblania.wikimenu.domine.place

import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.locale.LocalPhone

/**
 * likelihood and entityId are extra to PlaceInfo; with no arguments, the coordinates are 0.0, 0.0
 * and the text fields are empty or null.
 */
data class PlaceAddress(
    override val details: String? = null,
    override val name: String = "",
    override val address: String = "",
    override val latitude: Double = 0.0,
    override val longitude: Double = 0.0,
    override val placeId: String? = null,
    override val phone: LocalPhone? = null,
    override val country: String? = null,
    val likelihood: Double = 0.0,
    val entityId: String? = null
) : PlaceInfo
