/*
 * Enumerates the payment kinds a place can accept.
 */
package com.oblania.wikimenu.domine

enum class PaymentMethod {
    CASH,
    CARD,
    PIX,
    PICPAY,
    BIZUM
}
