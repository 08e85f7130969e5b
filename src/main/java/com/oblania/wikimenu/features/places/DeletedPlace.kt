/*
 * Edit-place event that identifies a place only by its string id.
 */
package com.oblania.wikimenu.features.places

data class DeletedPlace(
    val placeId: String
) : EditPlaceEvent()
