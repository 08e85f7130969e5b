/*
 * A search event that carries a query and the place addresses found for it.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.place.PlaceAddress

data class SearchResult(val query: String, val list: List<PlaceAddress>) : SearchPlaceEvent()
