/*
 * Database form of a geo point; every field is nullable with a default so Firebase can deserialize
 * it.
 */
package com.oblania.wikimenu.data.remote.model.rt

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class GeoPointRt(
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
