/*
 * Immutable state of the self-order screen; every field has a default, so SelfOrderModel() gives
 * the empty starting state and changes come through copy().
 */
package com.oblania.wikimenu.features.selforder

import com.oblania.wikimenu.domine.ClientInfo
import com.oblania.wikimenu.domine.SelfOrderStore
import com.oblania.wikimenu.domine.pay.PaymentOptions

data class SelfOrderModel(
    val locationId: String = "",
    val progress: Boolean = false,
    val settings:SelfOrderStore = SelfOrderStore(),
    val clientInfo: ClientInfo = ClientInfo(),
    val paymentOptions: PaymentOptions = PaymentOptions(),
    val newOrderNotify:Boolean = false,
    val display:SelfOrderDisplay = SelfOrderDisplay(),
)
