/*
 * Take-order settings: WhatsApp, delivery rates, payment options, pickup, client info and flags
 * disabling takeaway or delivery. All of these are nullable, and version defaults to 2.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.pay.PaymentOptions

data class TakeOrder(
    val whatsapp: Whatsapp? = null,
    val deliveryRates: DeliveryRates? = null,
    val paymentOptions: PaymentOptions? = null,
    val pickup: Pickup? = null,
    val version: Int = 2,
    val disableTakeaway: Boolean? = null,
    val disableDelivery: Boolean? = null,
    val clientInfo: ClientInfo? = null,
    @Deprecated("It was move to selfStore")
    val selfOrder: SelfOrderStore? = null,
)
