/*
 * Maps PlaceEntity values to the place DAO for insert, update and lookup by location id; delete
 * takes the stored PlaceData directly, with no mapping.
 */
package com.oblania.wikimenu.data.local.surces

import com.oblania.wikimenu.data.local.PlaceData
import com.oblania.wikimenu.data.local.PlaceDataDao
import com.oblania.wikimenu.data.local.map.toData
import com.oblania.wikimenu.data.local.map.toEntity
import com.oblania.wikimenu.domine.place.PlaceEntity

class PlaceLocalDataSource(private val dao: PlaceDataDao) {

    fun insert(entity: PlaceEntity) {
        dao.insert(entity.toData())
    }

    fun update(entity: PlaceEntity) {
        dao.update(entity.toData())
    }

    fun findByLocation(locationId: String): List<PlaceEntity> {
        // A null DAO result becomes an empty list.
        return dao.findByLocation(locationId).orEmpty().map { it.toEntity() }
    }

    fun delete(place: PlaceData) {
        dao.delete(place)
    }
}
