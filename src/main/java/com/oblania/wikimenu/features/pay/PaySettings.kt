/*
 * Payment on/off switch plus the list of chosen payment methods.
 */
package com.oblania.wikimenu.features.pay

import com.oblania.wikimenu.domine.pay.PaymentMethod

data class PaySettings(
    val active: Boolean,
    val methods: List<PaymentMethod>
)
