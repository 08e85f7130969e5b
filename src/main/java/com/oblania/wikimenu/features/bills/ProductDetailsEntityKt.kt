/*
 * Matches store purchases to catalog products by id, attaches each purchase to a copy of its
 * entry, and labels every entry as new, upgrade, downgrade or current against the owned tier.
 */
@file:JvmName("ProductDetailsEntityKt")

package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.domine.bills.AppPurchase

/**
 * A null purchase gives a null id, which never equals an entry id, so the list comes back
 * unchanged.
 */
fun List<ProductDetailsEntity>.mapPurchases(
    purchase: AppPurchase?
) = this.map { entity ->
    if(entity.id == purchase?.id){
        entity.copy(
            appPurchase = purchase
        )
    }else{
        entity
    }
}

fun List<ProductDetailsEntity>.mapUpdatePurchasesValue(
    purchase: AppPurchase?
): List<ProductDetailsEntity> {
    val actualProduct = this.firstOrNull { it.id == purchase?.id }
    // Zero when no entry matches the purchase, so every entry then becomes NEW.
    val actualValue = actualProduct?.features?.valueProduct ?: 0
    return this.map { entity ->
        val entityValue = entity.features.valueProduct
        return@map when {
            actualValue == 0 -> {
                entity.copy(purchaseStatus = PurchaseStatusAction.NEW)
            }
            // Example: with an owned value of 2, value 1 becomes DOWNGRADE, 3 becomes UPGRADE and
            // 2 becomes CURRENT.
            entityValue < actualValue -> {
                entity.copy(purchaseStatus = PurchaseStatusAction.DOWNGRADE)
            }
            entityValue > actualValue -> {
                entity.copy(purchaseStatus = PurchaseStatusAction.UPGRADE)
            }
            entityValue == actualValue -> {
                entity.copy(purchaseStatus = PurchaseStatusAction.CURRENT)
            }
            else -> {
                entity
            }
        }
    }
}

/**
 * Keeps whiteList order, compares each id name to the uppercased entry, and skips entries with no
 * match.
 */
fun List<ProductDetailsEntity>.filterWhileList(
    whiteList: List<String>
): List<ProductDetailsEntity> {
    val filters = mutableListOf<ProductDetailsEntity>()
    whiteList.forEach { white ->
        this.firstOrNull { it.id.name == white.uppercase() }?.let { filters.add(it) }
    }
    return filters
}

fun List<AppPurchase>.toProductDetails(
    listWithFeatures: List<ProductDetailsEntity>
): List<ProductDetailsEntity> {
    return mapNotNull { product -> product.toProductDetails(listWithFeatures) }
}

fun AppPurchase.toProductDetails(
    listProducts: List<ProductDetailsEntity>
): ProductDetailsEntity? {
    // Null when no entry shares the purchase id, and the list overload then drops it.
    return listProducts.firstOrNull { it.id == this.id }?.copy(
        appPurchase = this
    )
}
