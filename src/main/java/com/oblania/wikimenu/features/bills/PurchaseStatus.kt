/*
 * Lists the five states an AppPurchase status can take.
 */
package com.oblania.wikimenu.features.bills

enum class PurchaseStatus {
    PENDING, PURCHASED, UNSPECIFIED_STATE, CHECKING, GIFT
}
