/*
 * Results of checkDeliveryFees: OK, or the first check that failed.
 */
package com.oblania.wikimenu.features.order.entity

enum class StatusDeliveryFees {
    OK,
    NO_TARGET_PLACE,
    DISABLE,
    OUT_OF_RANGE,
    NO_PICKUP_PLACE,
    NO_ITEMS
}
