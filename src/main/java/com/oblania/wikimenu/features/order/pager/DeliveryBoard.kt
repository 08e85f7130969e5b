/*
 * Delivery stages whose values equal their page indexes in DeliveryBoardFragmentAdapter.
 */
package com.oblania.wikimenu.features.order.pager

enum class DeliveryBoard(val value: Int) {
    NEW(0),
    DELIVERING(1),
    DELIVERED(2)
}
