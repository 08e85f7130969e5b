/*
 * Gives, for one StoreItemType, integer counts for menus, images, locations, items and banners,
 * plus a purchase flag.
 */
package com.oblania.wikimenu.features.bills

interface SubsLimits {
    val id: StoreItemType
    val menus: Int
    val imagesByMenu: Int
    val locations: Int
    val imagesCategory: Int
    val itemsByMenu: Int
    val banners: Int
    val imagesByBanner: Int
    val purchase: Boolean
}
