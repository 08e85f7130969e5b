/*
 * Pairs a render type with an address and an optional current place.
 */
package com.oblania.wikimenu.features.places

import com.oblania.wikimenu.domine.locale.CurrentPlace
import com.oblania.wikimenu.domine.place.PlaceAddress

data class MapRender(
    val type: RenderType,
    val place: PlaceAddress,
    val current: CurrentPlace?
)
