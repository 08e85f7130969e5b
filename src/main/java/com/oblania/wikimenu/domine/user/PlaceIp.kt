/*
 * Location and locale details for a place; only the coordinates are nullable, defaulting to null,
 * while every other field is required.
 */
package com.oblania.wikimenu.domine.user

data class PlaceIp(
    val city: String,
    val country: String,
    val phoneCode: Int,
    val countryCode: String,
    val countryName: String,
    val currency: String,
    val currencyName: String,
    val languages: String,
    val latitude: Double?=null,
    val longitude: Double?=null,
    val postal: String
)
