/*
 * Carries the GooglePurchase that PurchasesWallViewModel emits to the screen after a purchase has
 * been acknowledged.
 */
package com.oblania.wikimenu.features.bills

import com.oblania.wikimenu.domine.bills.GooglePurchase

data class ResultPurchase(
    val purchase: GooglePurchase
)
