/*
 * Demo store state made of a location id, three flags and three nullable detail objects.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.pay.PaymentOptions

data class OnlineDemoStoreModel(
    val locationId: String = "",
    val demoInfo: Boolean,
    val demoPay: Boolean,
    val demoFees: Boolean,
    val paymentOptions: PaymentOptions?,
    val clientInfo: ClientInfo?,
    val deliveryFees: DeliveryRates?
)
