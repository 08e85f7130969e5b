/*
 * Default feature limits for the basic product: value 1, one location and brand, 10 pages of 50
 * items, gallery sizes 500/25/5, and no custom colors or feature strings.
 */
package com.oblania.wikimenu.domine.bills

/**
 * Any use is flagged as deprecated with the message OFF.
 */
@Deprecated("OFF")
data class Basic(
    override val id: ProductType = ProductType.BASIC,
    override val valueProduct: Int = 1,
    override val locations: Int = 1,
    override val brand: Int = 1,
    override val whatsapp: Boolean = true,
    override val pages: Int = 10,
    override val itemsByPage: Int = 50,
    override val galleryItemSize: Int = 500,
    override val galleryFeatureSize: Int = 25,
    override val galleryBrandSize: Int = 5,
    override val featureStrings: List<String>? = null,
    override val colorPrimary: Int = 0,
    override val colorSecondary: Int = 0,
    override val purchase: Boolean = true,
    override val additionsSize: Int = 1,
    override val additionsOptionsSize: Int = 10
) : Features
