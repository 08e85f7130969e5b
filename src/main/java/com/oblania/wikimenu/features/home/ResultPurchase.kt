/*
 * Wraps a single AppPurchase as a result value with data-class equality.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.features.bills.AppPurchase

data class ResultPurchase(val purchase: AppPurchase)
