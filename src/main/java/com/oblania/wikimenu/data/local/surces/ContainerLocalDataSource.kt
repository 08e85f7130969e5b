/*
 * Loads and deletes containers together with the content they point to. Each stored container row
 * carries a type, a contentUid and a locationUid. fineWithContent turns a row into a
 * ContainerEntity and attaches two things: the banner or menu found by contentUid for that type,
 * and the location when locationUid is nonzero. list and listByLocation resolve every row this way
 * and then order the result with sortByPosition. Deletion removes the content through the banner
 * or menu DAO before removing the container row.
 */
package com.oblania.wikimenu.data.local.surces

import com.oblania.wikimenu.data.local.BannerData
import com.oblania.wikimenu.data.local.BannerDataDao
import com.oblania.wikimenu.data.local.ContainerData
import com.oblania.wikimenu.data.local.ContainerDataDao
import com.oblania.wikimenu.data.local.MenuData
import com.oblania.wikimenu.data.local.MenuDataDao
import com.oblania.wikimenu.data.local.toBannerEntity
import com.oblania.wikimenu.data.local.toContainerData
import com.oblania.wikimenu.data.local.toContainerEntity
import com.oblania.wikimenu.data.local.toListContainerData
import com.oblania.wikimenu.data.local.toListContentEntity
import com.oblania.wikimenu.data.local.map.toLocationInfo
import com.oblania.wikimenu.data.local.map.toMenuEntity
import com.oblania.wikimenu.domine.ContainerContent
import com.oblania.wikimenu.domine.ContainerEntity
import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.sortByPosition

class ContainerLocalDataSource(
    private val containerDao: ContainerDataDao,
    private val menuDao: MenuDataDao,
    private val bannerDao: BannerDataDao
) {

    /**
     * A null list from the DAO is treated as empty. Each row is resolved separately, with its own
     * content and location lookups.
     */
    fun list(): List<ContainerEntity> {
        return mutableListOf<ContainerEntity>().also {
            (containerDao.list() ?: emptyList()).forEach { containerData ->
                it.add(fineWithContent(containerData))
            }
        }.sortByPosition()
    }

    /**
     * Uses toListContentEntity directly instead of fineWithContent, and its result is not passed
     * through sortByPosition.
     */
    fun listByType(type: String): List<ContainerEntity> =
        (containerDao.findByType(type) ?: emptyList()).toListContentEntity()

    fun listByLocation(locationUid: Long): List<ContainerEntity> {
        return mutableListOf<ContainerEntity>().also {
            (containerDao.listContainersByLocation(locationUid) ?: emptyList()).forEach { containerData ->
                it.add(fineWithContent(containerData))
            }
        }.sortByPosition()
    }

    fun findWithContent(uid: Long): ContainerEntity? {
        return containerDao.find(uid)?.let {
            fineWithContent(it)
        }
    }

    fun findWithContentById(id: String): ContainerEntity? {
        return containerDao.findById(id)?.let {
            fineWithContent(it)
        }
    }

    fun findWithContentByContentUid(contentUid: Long): ContainerEntity? {
        return containerDao.findByContentUid(contentUid)?.let {
            fineWithContent(it)
        }
    }

    /**
     * The content and location found here overwrite whatever the plain mapper put in those fields.
     */
    private fun fineWithContent(containerData: ContainerData): ContainerEntity {
        val info = findLocation(containerData)
        return containerData.toContainerEntity().copy(
            content = findContent(containerData),
            location = info
        )
    }

    /**
     * A locationUid of 0 means there is no location. A nonzero uid with no matching row also
     * yields null.
     */
    private fun findLocation(containerData: ContainerData): LocationInfo? {
        val locationUid = containerData.locationUid
        return if (locationUid != 0L) {
            containerDao.findLocationByUid(locationUid)?.let {
                it.toLocationInfo()
            }
        } else null
    }


    fun findLocationById(locationId: String): LocationInfo? {
        return containerDao.findLocationById(locationId)?.let {
            it.toLocationInfo()
        }
    }

    fun insert(entity: ContainerEntity): Long {
        return containerDao.insert(entity.toContainerData())
    }

    fun update(entity: ContainerEntity) {
        containerDao.update(entity.toContainerData())
    }

    fun update(list: List<ContainerEntity>) {
        containerDao.update(list.toListContainerData())
    }

    /**
     * Re-reads the row by uid and does nothing if none exists. Each step has its own try block, so
     * a failure while deleting content still lets the container row deletion run.
     */
    fun deleteWithContent(entity: ContainerEntity) {
        containerDao.find(entity.uid)?.let { containerData ->
            try {
                deleteContent(containerData)
            }catch (_: Exception){

            }
            try {
                containerDao.delete(entity.toContainerData())
            }catch (_: Exception){

            }
        }
    }

    fun delete(entity: ContainerEntity) {
        // Returns without deleting when no stored row has this uid.
        containerDao.find(entity.uid) ?: return
        containerDao.delete(entity.toContainerData())
    }

    /**
     * Uses each entity's own type and contentUid, without re-reading the stored row. The try block
     * is per item, so one failing item does not stop the rest.
     */
    fun deleteWithContent(list: List<ContainerEntity>) {
        list.forEach {
            try {
                val container = it.toContainerData()
                deleteContent(it)
                containerDao.delete(container)
            }catch (_: Exception){

            }
        }
    }

    /**
     * "Banner" and "Menu" are looked up by contentUid, and "Additions" has no content. Any other
     * type throws, and that exception leaves list and the find methods too.
     */
    private fun findContent(containerData: ContainerData): ContainerContent? {
        return when (containerData.type) {
            "Banner" -> bannerDao.find(containerData.contentUid)?.toBannerEntity()
            "Menu" -> menuDao.find(containerData.contentUid)
                ?.toMenuEntity()

            "Additions" -> null
            else -> throw RuntimeException("The ContentType ${containerData.type} is known")
        }
    }

    fun deleteContent(container: ContainerEntity) {
        deleteContent(container.toContainerData())
    }

    /**
     * Builds a BannerData or MenuData from contentUid alone for the DAO delete. An unknown type
     * throws IllegalArgumentException.
     */
    private fun deleteContent(containerData: ContainerData) {
        when (containerData.type) {
            "Banner" -> bannerDao.delete(
                BannerData(containerData.contentUid)
            )
            "Menu" -> menuDao.delete(
                MenuData(containerData.contentUid)
            )
            "Additions" -> {}
            else -> throw IllegalArgumentException("can no delete content, content unknown")
        }
    }


}
