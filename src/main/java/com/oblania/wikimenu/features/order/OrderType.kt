/*
 * Lists the three kinds of order: delivery, local and take-away.
 */
package com.oblania.wikimenu.features.order

enum class OrderType {
    DELIVERY,
    LOCAL,
    TAKE_AWAY
}
