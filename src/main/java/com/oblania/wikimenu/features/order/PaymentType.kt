/*
 * Lists the two payment kinds, cash and card.
 */
package com.oblania.wikimenu.features.order

enum class PaymentType {
    CASH,
    CARD
}
