package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.GalleryEntity
import com.oblania.wikimenu.domine.MenuEntity
import com.oblania.wikimenu.domine.additions.AdditionsEntity
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.features.bills.ProductDetailsInfo

/**
 * Each check returns null when the current subscription allows the requested item, else an
 * ErrorData that reports the limit reached.
 */
interface SubscriptionRepository {
    suspend fun getCurrentSubscription(): ProductDetailsInfo
    suspend fun checkMaxItems(menuEntity: MenuEntity): ErrorData?
    suspend fun checkMaxPages(locationUid: Long, containerId: String?): ErrorData?
    suspend fun checkMaxAdditions(additionsEntity: AdditionsEntity): ErrorData?
    suspend fun checkWhatsapp(): ErrorData?
    suspend fun checkMaxLocations(): ErrorData?
    /**
     * The gallery check also takes an ImageFilter into account.
     */
    suspend fun checkMaxGallery(gallery: GalleryEntity, filter: ImageFilter): ErrorData?
}
