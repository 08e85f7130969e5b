/*
 * Changes one field of a location's self-order store. Each method loads the location by id, copies
 * its self-order block with that store field replaced, saves it through the repository, logs a
 * tracker event and returns the updated entity.
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.analytics.TrackerEvents
import com.oblania.wikimenu.domine.Endpoints
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.safeSelfOrder
import com.oblania.wikimenu.domine.safeStoreSelforder
import com.oblania.wikimenu.repository.LocationRepository

import javax.inject.Inject

class SelforderUseCase @Inject constructor(
    private val locationRepository: LocationRepository,
    private val endpoints: Endpoints,
    private val trackerEvents: TrackerEvents,
) {

    suspend fun activeStore(locationId: String, active:Boolean):LocationEntity{
        val location = locationRepository.findById(locationId)
        val selfOrderStore = location.safeSelfOrder()
        val store = location.safeStoreSelforder().copy(active = active)
        val newLocation = selfOrderStore.copy(store = store)
        // Throws if the loaded location has no id; the tracker event below is sent only after this
        // write returns without throwing.
        val update =locationRepository.updateSelfOrder(location.id!!,newLocation)

        if (active) {
            trackerEvents.selfOrder("active")
        } else {
            trackerEvents.selfOrder("disable")
        }

        return update
    }

    suspend fun updatePoints(locationId: String, tables:Int):LocationEntity{
        val location = locationRepository.findById(locationId)
        val selfOrderStore = location.safeSelfOrder()
        // The tables argument becomes the store's points count; every other store and self-order
        // field is carried over unchanged.
        val store = location.safeStoreSelforder().copy(points = tables)
        val newLocation = selfOrderStore.copy(store = store)
        val update =locationRepository.updateSelfOrder(location.id!!,newLocation)
        trackerEvents.selfOrder("tables")
        return update
    }
}
