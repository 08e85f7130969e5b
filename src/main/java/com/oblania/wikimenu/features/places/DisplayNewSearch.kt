/*
 * Search-place event with an optional country code, business filter and language.
 */
package com.oblania.wikimenu.features.places

data class DisplayNewSearch(
    val countryCode: String?,
    val businessFilter: Boolean,
    val language: String
) : SearchPlaceEvent()
