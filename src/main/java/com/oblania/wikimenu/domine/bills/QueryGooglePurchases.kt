/*
 * Suspending source that returns a list of GooglePurchase records.
 */
package com.oblania.wikimenu.domine.bills

interface QueryGooglePurchases {
    suspend fun getGooglePurchases(): List<GooglePurchase>
}
