/*
 * Declares a suspending lookup of SubsLimits, so callers must run inside a coroutine.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.features.bills.SubsLimits

interface SubscriptionLimits {
	suspend fun getSubscriptionLimits(): SubsLimits
}
