/*
 * Pairs a SearchType status with a mutable list of places.
 */
package com.oblania.wikimenu.features.location

data class SearchResult(
    val status: SearchType,
    val list: MutableList<PlacesInfo> = mutableListOf<PlacesInfo>()
)
