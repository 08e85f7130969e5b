/*
 * Holds an update to a location, using the same field types as PostLocation.
 */
package com.oblania.wikimenu.data.remote.model.request

import com.oblania.wikimenu.data.remote.model.location.SelfOrderRemote
import com.oblania.wikimenu.data.remote.model.location.TakeOrderRemote
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.locale.LocalCurrency

/**
 * Every field defaults to null, including name and address, so a caller can set just some of them.
 * Unlike PostLocation, this type has no user field.
 */
data class PutLocation(
    val name: String? = null,
    val address: String? = null,
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val opening: String? = null,
    val type: LocationType? = null,
    val currency: LocalCurrency? = null,
    val takeorder: TakeOrderRemote? = null,
    val selforder: SelfOrderRemote? = null,
    val details: String? = null,
    val country: String? = null
)
