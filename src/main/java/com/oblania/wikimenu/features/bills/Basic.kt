/*
 * Default limits for the BASIC tier through SubsLimits; each count can be overridden per
 * constructor argument.
 */
package com.oblania.wikimenu.features.bills

data class Basic(
    override val id: StoreItemType = StoreItemType.BASIC,
    override val menus: Int = 10,
    override val locations: Int = 2,
    override val banners: Int = 5,
    override val itemsByMenu: Int = 100,
    override val imagesByMenu: Int = 50,
    override val imagesByBanner: Int = 5,
    override val imagesCategory: Int = 25,
    override val purchase: Boolean = true,
) : SubsLimits
