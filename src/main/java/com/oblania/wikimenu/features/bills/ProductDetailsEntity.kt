/*
 * Holds one purchasable product for display, with its catalog text, feature tier, offer details,
 * monthly price bounds and the purchase status set by the list helpers in ProductDetailsEntityKt.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.domine.bills.AppPurchase
import com.oblania.wikimenu.domine.bills.Features
import com.oblania.wikimenu.domine.bills.Free
import com.oblania.wikimenu.domine.bills.ProductType

data class ProductDetailsEntity(
    override val id: ProductType,
    override val title: String,
    override val description: String,
    override val features: Features = Free(),
    override val appPurchase: AppPurchase? = null,
    val type: String? = null,
    val basePlanOfferDetails: List<OnePhaseOfferDetailEntity> = emptyList(),
    val maxPriceMicrosByMonth: Long? = null,
    val minimumPriceByMonth: Long? = null,
    val purchaseStatus: PurchaseStatusAction? = null,
) : ProductDetailsInfo {
    /**
     * Tier rank of this product, compared against the owned tier to label it as upgrade, downgrade
     * or current.
     */
    val valueProduct: Int get() = this.features.valueProduct
}
