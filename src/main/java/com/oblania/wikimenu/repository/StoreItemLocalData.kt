/*
 * Declares local storage of purchases: read them, add one or a batch, and clear all.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.features.bills.AppPurchase
import com.oblania.wikimenu.features.bills.StoreItem

interface StoreItemLocalData {
	fun purchases(): List<AppPurchase>
	fun add(purchase: AppPurchase)
	fun add(purchase: List<AppPurchase>)
	/**
	 * Both the returned list and its entries may be null.
	 */
	fun listFree(): List<StoreItem?>?
	fun deleteAll()
}
