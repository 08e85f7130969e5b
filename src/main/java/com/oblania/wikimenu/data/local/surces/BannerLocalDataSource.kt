/*
 * Converts banners between the domain BannerEntity and the DAO's row type on every call, and
 * passes each result straight back from BannerDataDao.
 */
package com.oblania.wikimenu.data.local.surces

import com.oblania.wikimenu.data.local.BannerDataDao
import com.oblania.wikimenu.data.local.toBannerData
import com.oblania.wikimenu.data.local.toBannerEntity
import com.oblania.wikimenu.data.local.toListBannerData
import com.oblania.wikimenu.data.local.toListBannerEntity
import com.oblania.wikimenu.domine.BannerEntity

class BannerLocalDataSource(private val bannerDao: BannerDataDao) {

    fun find(uid: Long): BannerEntity? {
        return bannerDao.find(uid)?.toBannerEntity()
    }

    fun insert(entity: BannerEntity, override: Boolean = true): Long {
        // With override true the entity's uid is kept, so uid 7 is written as 7. With override
        // false the uid is set to 0 before insert.
        val uid = if (override) entity.uid else 0L
        return bannerDao.insert(entity.toBannerData().copy(uid = uid))
    }

    fun delete(entity: BannerEntity) {
        return bannerDao.delete(entity.toBannerData())
    }

    fun update(entity: BannerEntity) {
        return bannerDao.update(entity.toBannerData())
    }

    fun update(list: List<BannerEntity>) {
        return bannerDao.update(list.toListBannerData())
    }

    /**
     * A null list from the DAO stays null instead of becoming an empty list.
     */
    fun list(): List<BannerEntity>? {
        return bannerDao.list()?.toListBannerEntity()
    }
}
