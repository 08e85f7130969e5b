/*
 * Groups a location's order-taking settings: WhatsApp, delivery rates, payment options, pickup and
 * client info, plus flags that disable takeaway or delivery.
 */
package com.oblania.wikimenu.data.remote.model.location

import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.Pickup

/**
 * Every field has a default, so an empty instance has version 0 and null everywhere else.
 */
data class TakeOrderRemote(
    val whatsapp: WhatsappRemote? = null,
    val deliveryRates: DeliveryRates? = null,
    val paymentOptions: PaymentOptionsRemote? = null,
    val pickup: Pickup? = null,
    val version: Int =  0,
    val disableTakeaway : Boolean? = null,
    val disableDelivery : Boolean? = null,
    val clientInfo : ClientInfoRemote? = null,

    @Deprecated("Delete it, after migration")
    val selfOrder: OnlineSelfOrderRemote? = null,
)
