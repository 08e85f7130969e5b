/*
 * Holds the editable values of a location form: name, currency, type and an optional address.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.locale.LocalCurrency

data class FormLocation(
        val name: String,
        val currency: LocalCurrency,
        val type: LocationType,
        val place: LocationAddress? = null)
