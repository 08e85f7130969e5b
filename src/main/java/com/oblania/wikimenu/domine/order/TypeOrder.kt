/*
 * Enumerates six order types, from UNKNOWN to AUTO, in declaration order.
 */
package com.oblania.wikimenu.domine.order

enum class TypeOrder {
    UNKNOWN,
    DELIVERY,
    TAKEAWAY,
    PICKUP_DELIVERY,
    LOCAL,
    AUTO;
}
