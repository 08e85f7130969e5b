/*
 * Groups a location's fields into one request value, with name and address required.
 */
package com.oblania.wikimenu.data.remote.model.request

import com.oblania.wikimenu.data.remote.model.location.SelfOrderRemote
import com.oblania.wikimenu.data.remote.model.location.TakeOrderRemote
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.locale.LocalCurrency

/**
 * Every other field defaults to null, so a caller can build one from just a name and an address.
 * Unlike PutLocation, this type also carries a user field.
 */
data class PostLocation(
    val name: String,
    val address: String,
    val description: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val opening: String? = null,
    val type: LocationType? = null,
    val user: String? = null,
    val currency: LocalCurrency? = null,
    val takeorder: TakeOrderRemote? = null,
    val selforder: SelfOrderRemote? = null,
    val details: String? = null,
    val country: String? = null
)
