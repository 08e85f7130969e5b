/*
 * Instructions event carrying the payment method the instructions screen acted on.
 */
package com.oblania.wikimenu.features.pay

import com.oblania.wikimenu.domine.pay.PaymentMethod

data class PayResultActions(
        val payMethod: PaymentMethod
) : PayInstructionsEvents()
