/*
 * Holds the optional starting values for an address form: required and enabled field flags, plus
 * an optional current place and address.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.locale.CurrentPlace
import com.oblania.wikimenu.domine.place.PlaceAddress

data class InitialAddressParams(
    val requiresName: Boolean = false,
    val requiresPhone: Boolean = false,
    val currentPlace: CurrentPlace? = null,
    val place: PlaceAddress? = null,
    val phoneEnable: Boolean = false,
    val nameEnable: Boolean = false,
    val editAddressEnable: Boolean = false,
)
