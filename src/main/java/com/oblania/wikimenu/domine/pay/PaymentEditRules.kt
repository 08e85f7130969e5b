/*
 * Holds one PaymentMethod.Display for each of five info fields, all defaulting to GONE, the value
 * that makes toPaymentInfo drop a field.
 */
package com.oblania.wikimenu.domine.pay

data class PaymentEditRules(
    val enableCashChange: PaymentMethod.Display = PaymentMethod.Display.GONE,
    val enableAfterAccept: PaymentMethod.Display = PaymentMethod.Display.GONE,
    val enableMessage: PaymentMethod.Display = PaymentMethod.Display.GONE,
    val enableKey: PaymentMethod.Display = PaymentMethod.Display.GONE,
    val enableLink: PaymentMethod.Display = PaymentMethod.Display.GONE
)
