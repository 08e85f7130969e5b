/*
 * Enumerates the states a purchase can be in, from PENDING to MUST_PAY.
 */
package com.oblania.wikimenu.domine.bills

enum class PurchaseStatus {
    PENDING, PURCHASED, UNSPECIFIED_STATE, CHECKING, REMOVE, REVIEW_TIMEOUT, GIFT, MUST_PAY
}
