/*
 * Declares suspending create, read, update and delete operations for places, plus listing places
 * by location; create and update share one input type.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceUpdate

interface PlaceRepository {

    suspend fun create(post: PlaceUpdate): PlaceEntity

    suspend fun delete(placeId: String)

    suspend fun fetch(placeId: String): PlaceEntity

    suspend fun fetchByLocation(locationId: String): List<PlaceEntity>

    suspend fun update(placeId: String, put: PlaceUpdate): PlaceEntity
}
