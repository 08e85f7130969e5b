/*
 * Describes a purchasable product as the UI sees it, with a display title derived from the raw
 * store title.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.domine.bills.AppPurchase
import com.oblania.wikimenu.domine.bills.Features
import com.oblania.wikimenu.domine.bills.ProductType

interface ProductDetailsInfo {
    val id: ProductType
    val title: String
    // Title without its parenthesized part
    val titleDisplay: String
        get() = title.substringAfter("(").substringBefore(")").let {
            val text = "($it)"
            title.replace(text,"")
        }
    val description: String
    val features: Features
    val appPurchase: AppPurchase?
}
