/*
 * Describes one store product, with defaults for enabled state, empty price and a missing Play
 * Billing SkuDetails.
 */
package com.oblania.wikimenu.features.bills

import com.android.billingclient.api.SkuDetails

data class StoreItem(
    val id: String,
    val title: String,
    val description: String,
    val enable: Boolean = true,
    val price: String = "",
    val add: String? = null,
    val preview: String? = null,
    val skuDetails: SkuDetails? = null,
)
