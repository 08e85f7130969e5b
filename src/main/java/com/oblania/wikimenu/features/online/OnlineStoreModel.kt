/*
 * Bundles one location's online-ordering setup into a single immutable value: the Whatsapp
 * settings held in online, payment options, client info, delivery rates, actions, display settings
 * and allowed order types.
 */
package com.oblania.wikimenu.features.online

import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.Whatsapp
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.domine.pay.PaymentOptions

/**
 * Every property has a default, so OnlineStoreModel() yields an empty model; since all properties
 * are val, changes go through copy().
 */
data class OnlineStoreModel(
    val locationId: String = "",
    val online: Whatsapp = Whatsapp(),
    val paymentOptions: PaymentOptions = PaymentOptions(),
    val clientInfo: ClientInfo = ClientInfo(),
    val deliveryFees: DeliveryRates = DeliveryRates(),
    val actions: OnlineStoreActions = OnlineStoreActions(),
    val display: OnlineStoreDisplay = OnlineStoreDisplay(),
    val orderTypes: List<TypeOrder> = emptyList()
)
