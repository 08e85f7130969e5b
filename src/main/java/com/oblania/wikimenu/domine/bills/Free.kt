/*
 * Default limits for the free product: no price, no purchase, one page of 25 items, and small
 * gallery sizes.
 */
package com.oblania.wikimenu.domine.bills

/**
 * Allows one addition where Catalogue allows none; featureStrings stays null, so featureList is
 * empty.
 */
data class Free(
    override val id: ProductType = ProductType.FREE,
    override val valueProduct: Int = 0,
    override val locations: Int = 1,
    override val brand: Int = 1,
    override val whatsapp: Boolean = false,
    override val pages: Int = 1,
    override val itemsByPage: Int = 25,
    override val galleryItemSize: Int = 5,
    override val galleryFeatureSize: Int = 2,
    override val galleryBrandSize: Int = 1,
    override val featureStrings: List<String>? = null,
    override val colorPrimary: Int =  0,
    override val colorSecondary: Int =  0,
    override val purchase: Boolean = false,
    override val additionsSize: Int = 1,
    override val additionsOptionsSize: Int = 0,
) : Features
