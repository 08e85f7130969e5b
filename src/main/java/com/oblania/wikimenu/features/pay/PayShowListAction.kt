package com.oblania.wikimenu.features.pay

import com.oblania.wikimenu.domine.pay.PaymentMethod

/**
 * Asks to show the methods that can still be added, with the store's country to filter them.
 */
data class PayShowListAction(
    val country: String?,
    val methods: List<PaymentMethod>
) : PayEventsSettings()
