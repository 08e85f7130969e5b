/*
 * Purchase with a product id, status and priority, valued by its matching feature entry.
 */
package com.oblania.wikimenu.domine.bills

import androidx.compose.runtime.Immutable

@Immutable
sealed class AppPurchase(val id: ProductType, val status: PurchaseStatus, val priority: Int) {

    fun getValue(features: List<Features>): Int {
        // An id with no matching feature yields 0.
        return features.find { it.id == id }?.valueProduct ?: 0
    }

}
