/*
 * Default limits for the FREE tier; each count is below the matching Basic default.
 */
package com.oblania.wikimenu.features.bills

data class Free(
    override val id: StoreItemType = StoreItemType.FREE,
    override val menus: Int = 1,
    override val locations: Int = 1,
    override val banners: Int = 1,
    override val itemsByMenu: Int = 25,
    override val imagesByMenu: Int = 15,
    override val imagesByBanner: Int = 2,
    override val imagesCategory: Int = 5,
    override val purchase: Boolean = false,
) : SubsLimits
