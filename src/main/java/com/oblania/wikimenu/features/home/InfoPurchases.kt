/*
 * Purchase state sent as an InfoEvent: subscription product details plus free, upgrade and
 * purchase flags.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.features.bills.ProductDetailsInfo

data class InfoPurchases(
    val subscription: ProductDetailsInfo,
    val hasFree : Boolean,
    val hasUpgrade : Boolean,
    val hasPurchase : Boolean
) : InfoEvent()
