/*
 * A SetList of OrderInfo in which each Firebase snapshot maps to an OrderInfo holding only its
 * key.
 */
package com.oblania.wikimenu.features.order

import com.google.firebase.database.DataSnapshot

class DeliveriesList : SetList<OrderInfo>() {
    override fun removeAt(i: Int): OrderInfo {
        return super.removeAt(i)
    }

    override fun DataSnapshot.mapToEntity(): OrderInfo {
        return OrderInfo(key!!)
    }
}
