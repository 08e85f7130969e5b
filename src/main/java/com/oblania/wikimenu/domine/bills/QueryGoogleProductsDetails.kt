/*
 * Suspending source of the product catalog as ProductDetailsEntity items.
 */
package com.oblania.wikimenu.domine.bills

import com.oblania.wikimenu.features.bills.ProductDetailsEntity

interface QueryGoogleProductsDetails {
    suspend fun getProductCatalog(): List<ProductDetailsEntity>
}
