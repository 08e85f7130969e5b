/*
 * Reads banners from local storage on the IO dispatcher.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.local.surces.BannerLocalDataSource
import com.oblania.wikimenu.domine.BannerEntity
import com.oblania.wikimenu.domine.error.EntityNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerRepository(private val bannerLocal: BannerLocalDataSource) {

    suspend fun list(): List<BannerEntity> = withContext(Dispatchers.IO) {
        // A null list from local storage is returned as an empty list.
        bannerLocal.list() ?: listOf()
    }

    suspend fun find(uid: Long): BannerEntity = withContext(Dispatchers.IO) {
        // Throws EntityNull when no banner has this uid.
        bannerLocal.find(uid) ?: throw EntityNull("MenuEntity")
    }
}
