/*
 * Wraps the place endpoints of MenuApi for creating, finding by id, listing by location, updating
 * and deleting. Each method builds a new CallService typed by remote and domain types. Where a
 * result is returned, it registers a mapper from the remote model to PlaceEntity and then passes
 * the service call to request.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.map.toListPlaceEntity
import com.oblania.wikimenu.data.remote.map.toPlaceEntity
import com.oblania.wikimenu.data.remote.map.toPost
import com.oblania.wikimenu.data.remote.map.toPut
import com.oblania.wikimenu.data.remote.model.place.PlaceRemote
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceUpdate
import javax.inject.Inject

class PlaceRemoteDataSource @Inject constructor(
    private val service: MenuApi
) {

    fun create(post: PlaceUpdate): PlaceEntity {
        return CallService<PlaceRemote, PlaceEntity>()
            .onResultMap {
                it.toPlaceEntity()
            }
            .request(service.postPlace(post.toPost()))
    }

    fun find(placeId: String): PlaceEntity {
        return CallService<PlaceRemote, PlaceEntity>()
            .onResultMap {
                it.toPlaceEntity()
            }
            .request(service.find(placeId))
    }

    /**
     * The whole list is mapped in one step by toListPlaceEntity, so the mapper's input and output
     * are both lists.
     */
    fun findByLocation(locationId: String): List<PlaceEntity> {
        return CallService<List<PlaceRemote>, List<PlaceEntity>>()
            .onResultMap {
                it.toListPlaceEntity()
            }
            .request(service.findPlacesByLocation(locationId))
    }

    /**
     * No onResultMap is set because both types are Unit and nothing is returned.
     */
    fun delete(placeId: String) {
        CallService<Unit, Unit>().request(service.deletePlace(placeId))
    }

    /**
     * The same PlaceUpdate type serves creation and update, converted with toPost there and toPut
     * here; the id travels separately.
     */
    fun update(id: String, put: PlaceUpdate): PlaceEntity {
        return CallService<PlaceRemote, PlaceEntity>()
            .onResultMap {
                it.toPlaceEntity()
            }
            .request(service.updatePlace(id, put.toPut()))
    }


}
