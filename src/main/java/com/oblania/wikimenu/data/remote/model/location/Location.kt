/*
 * Plain value record of one location; equality and copying come from the data class.
 */
package com.oblania.wikimenu.data.remote.model.location

import com.oblania.wikimenu.data.remote.model.ContainerSummary
import com.oblania.wikimenu.domine.locale.LocalCurrency

/**
 * Currency, takeorder, selforder and containers default to null, but details and country have no
 * defaults, so every call must pass them, even as null.
 */
data class Location(
    val id: String,
    val name: String,
    val address: String,
    val description: String,
    val latitude: Double,
    val longitude: Double,
    val opening: String,
    val type: String,
    val image: String,
    val updated_at: String,
    val created_at: String,
    val currency: LocalCurrency? = null,
    val takeorder: TakeOrderRemote? = null,
    val selforder: SelfOrderRemote? = null,
    val containers: List<ContainerSummary>? = null,
    val details: String?,
    val country: String?
)
