/*
 * Wraps the location DAO, mapping LocationEntity values to and from the stored data type on each
 * call; writes pass straight through, while both list reads turn a null DAO result into an empty
 * list.
 */
package com.oblania.wikimenu.data.local.surces

import com.oblania.wikimenu.data.local.LocationDataDao
import com.oblania.wikimenu.data.local.map.toListLocationEntity
import com.oblania.wikimenu.data.local.map.toListLocationInfo
import com.oblania.wikimenu.data.local.map.toListLocationsData
import com.oblania.wikimenu.data.local.map.toLocationData
import com.oblania.wikimenu.data.local.map.toLocationEntity
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.sortByPosition

class LocationLocalDataSource(private val dao: LocationDataDao) {


    fun insert(entity: LocationEntity): Long {
        return dao.insert(entity.toLocationData())
    }

    fun update(entity: LocationEntity) {
        dao.update(entity.toLocationData())
    }

    fun update(list: List<LocationEntity>) {
        dao.update(list.toListLocationsData())
    }

    fun find(uid: Long): LocationEntity? {
        // Null when no row has that uid.
        return dao.find(uid)?.toLocationEntity()
    }

    fun delete(entity: LocationEntity) {
        dao.delete(entity.toLocationData())
    }

    fun delete(list: List<LocationEntity>) {
        dao.delete(list.toListLocationsData())
    }

    fun list(): List<LocationEntity> {
        // Full entities come back ordered by sortByPosition, while listInfo below keeps the order
        // the DAO returns.
        return dao.list()?.toListLocationEntity()?.sortByPosition() ?: emptyList()
    }

    fun listInfo(): List<LocationInfo> {
        return dao.list()?.toListLocationInfo() ?: emptyList()

    }

    /**
     * Looks up by the string id, unlike find, which takes the numeric uid.
     */
    fun findById(id: String): LocationEntity? {
        return dao.findById(id)?.toLocationEntity()
    }

}
