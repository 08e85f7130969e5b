/*
 * Common view of a product plan's limits, with a default admin view and feature texts filled in
 * from the plan's own numbers.
 */
package com.oblania.wikimenu.domine.bills

import com.oblania.wikimenu.domine.user.AppView

interface Features {
    val id: ProductType
    val valueProduct:Int
    val locations: Int
    val brand: Int
    val whatsapp: Boolean
    val pages: Int //Page Catalogue
    val itemsByPage: Int //Qty
    val galleryItemSize: Int
    val galleryFeatureSize: Int
    val galleryBrandSize: Int
    /**
     * With Free's defaults, "${itemsByPage} items" becomes "25 items"; null here gives an empty
     * featureList.
     */
    val featureStrings: List<String>?
    val colorPrimary: Int
    val colorSecondary: Int
    val purchase: Boolean
    val additionsSize: Int
    val additionsOptionsSize: Int
    /**
     * Any implementation that doesn't override this reports ADMIN, and Catalogue and Free both
     * keep it.
     */
    val appView : AppView
        get() = AppView.ADMIN

    // Feature texts with their size placeholders filled in from this plan's limits
    val featureList: List<String>
        get() = featureStrings?.map { feature ->
            feature.replace("\${itemImages}", "$galleryItemSize")
                .replace("\${itemsByPage}", "$itemsByPage")
                .replace("\${categoryImages}", "$galleryFeatureSize")
                .replace("\${pages}", "$pages")
        } ?: emptyList()
}
