/*
 * Implements ProductDetailsInfo with id defaulting to FREE and appPurchase to null; callers must
 * give title, description and features.
 */
package com.oblania.wikimenu.domine.bills

import com.oblania.wikimenu.features.bills.ProductDetailsInfo

class ProductFree (
    override val id: ProductType = ProductType.FREE,
    override val title: String,
    override val description: String,
    override val features: Features,
    override val appPurchase: AppPurchase? = null
): ProductDetailsInfo
