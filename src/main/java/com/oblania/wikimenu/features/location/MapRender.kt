/*
 * Pairs a RenderType with the PlacesInfo it applies to.
 */
package com.oblania.wikimenu.features.location

data class MapRender(val type: RenderType,val place:PlacesInfo)
