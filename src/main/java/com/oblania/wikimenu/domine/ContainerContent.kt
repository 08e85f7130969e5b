package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.item.ItemEntity

interface ContainerContent : Local {

    fun isEqual(data: ContainerContent): Boolean

    /**
     * Resets the container and category uids to 0; items keep their uids.
     */
    fun purgeCategoriesDefault(): ContainerContent {
        // Any non-banner is cast to MenuEntity, so another implementation throws
        // ClassCastException here.
        return when (this) {
            is BannerEntity -> this.copy(uid = 0)
            // Anything that is not a banner is expected to be a menu
            else -> (this as MenuEntity).copy(
                uid = 0,
                categories = categories.map {
                    it.copy(
                        uid = 0
                    )
                }
            )
        }
    }

    /**
     * Zeroes the uids of the container, its categories and their items; a null items list becomes
     * empty.
     */
    fun purgeContentMenuUIDs(): ContainerContent {
        return when (this) {
            is BannerEntity -> this.copy(uid = 0)
            // Anything that is not a banner is expected to be a menu
            else -> (this as MenuEntity).copy(uid = 0, categories = categories.map { c ->
                c.copy(uid = 0, items = c.items?.map { i: ItemEntity ->
                    i.copy(uid = 0)
                }.orEmpty())
            })
        }
    }
}
