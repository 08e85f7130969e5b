/*
 * Default limits for the catalogue product, readable through Features like any other plan; copy()
 * can change single limits.
 */
package com.oblania.wikimenu.domine.bills

/**
 * Purchase is true here, with 10 pages of 100 items; null featureStrings makes featureList empty.
 */
data class Catalogue(
    override val id: ProductType = ProductType.CATALOGUE,
    override val valueProduct: Int = 2,
    override val locations: Int = 1,
    override val brand: Int = 1,
    override val whatsapp: Boolean = false,
    override val pages: Int = 10,
    override val itemsByPage: Int = 100,
    override val galleryItemSize: Int = 500,
    override val galleryFeatureSize: Int = 10,
    override val galleryBrandSize: Int = 5,
    override val featureStrings: List<String>? = null,
    override val colorPrimary: Int = 0,
    override val colorSecondary: Int = 0,
    override val purchase: Boolean = true,
    override val additionsSize: Int = 0,
    override val additionsOptionsSize: Int = 0,
) : Features
