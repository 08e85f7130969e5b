/*
 * Fixes the Features values for the STORE tier; every parameter has a default, so Store() yields
 * the whole set, such as pages 25 and itemsByPage 100.
 */
package com.oblania.wikimenu.domine.bills

/**
 * colorPrimary, colorSecondary and featureStrings default to 0, 0 and null.
 */
data class Store(
    override val id: ProductType = ProductType.STORE,
    override val valueProduct: Int = 3,
    override val locations: Int = 1,
    override val brand: Int = 1,
    override val whatsapp: Boolean = true,
    override val pages: Int = 25,
    override val itemsByPage: Int = 100,
    override val galleryItemSize: Int = 1000,
    override val galleryFeatureSize: Int = 50,
    override val galleryBrandSize: Int = 5,
    override val featureStrings: List<String> ?= null,
    override val colorPrimary: Int = 0,
    override val colorSecondary: Int = 0,
    override val purchase: Boolean = true,
    override val additionsSize: Int = 50,
    override val additionsOptionsSize: Int = 10
): Features
