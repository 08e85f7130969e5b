/*
 * Short location record with a numeric uid beside the string id and a nullable currency.
 */
package com.oblania.wikimenu.data.remote.model.location

import com.oblania.wikimenu.domine.locale.LocalCurrency

data class LocationSummary(
    val id: String,
    val uid: Long,
    val name: String,
    val address: String,
    val currency: LocalCurrency?
)
