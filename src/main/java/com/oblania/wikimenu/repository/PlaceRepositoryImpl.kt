/*
 * Implements the place repository by passing each call straight to the remote data source. Each
 * call runs on the IO dispatcher, so the caller's thread does not do the remote work.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.remote.PlaceRemoteDataSource
import com.oblania.wikimenu.domine.place.PlaceEntity
import com.oblania.wikimenu.domine.place.PlaceUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaceRepositoryImpl(
    private val remoteDataSource: PlaceRemoteDataSource,
) : PlaceRepository {

    override suspend fun create(post: PlaceUpdate): PlaceEntity = withContext(Dispatchers.IO) {
        remoteDataSource.create(post)
    }

    override suspend fun delete(placeId: String) = withContext(Dispatchers.IO) {
        remoteDataSource.delete(placeId)
    }

    /**
     * Results come back unchanged, and any exception thrown by the remote source propagates to the
     * caller.
     */
    override suspend fun fetchByLocation(locationId: String): List<PlaceEntity> = withContext(
        Dispatchers.IO
    ) {
        remoteDataSource.findByLocation(locationId)
    }

    override suspend fun update(placeId: String, put: PlaceUpdate): PlaceEntity =
        withContext(Dispatchers.IO) {
            remoteDataSource.update(placeId, put)
        }

    /**
     * Maps to the remote source's find, just as fetchByLocation maps to findByLocation.
     */
    override suspend fun fetch(placeId: String): PlaceEntity = withContext(Dispatchers.IO) {
        remoteDataSource.find(placeId)
    }
}
