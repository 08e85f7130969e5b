/*
 * Specializes SetList for orders by turning each Firebase DataSnapshot into an OrderEntity with
 * toOrderEntity.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.data.remote.model.rt.toOrderEntity
import com.google.firebase.database.DataSnapshot

class OrderList : SetList<OrderEntity>() {
    override fun DataSnapshot.mapToEntity(): OrderEntity {
        return toOrderEntity()
    }
}
