/*
 * Exposes a subscription's feature limits through one suspend call.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.bills.Features

interface SubscriptionInfo {
    @Deprecated("Use get current subscription")
    suspend fun getSubscriptionLimits(): Features
}
