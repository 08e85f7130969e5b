package com.oblania.wikimenu.features.pay

import com.oblania.wikimenu.domine.pay.PaymentMethod

/**
 * Carries the method whose instructions are edited; its edit rules say which fields show.
 */
data class PayInstructionsForm(
    val payMethod: PaymentMethod
) : PayInstructionsEvents()
