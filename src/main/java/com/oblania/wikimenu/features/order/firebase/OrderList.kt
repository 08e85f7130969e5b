/*
 * Concrete SetList for orders: each snapshot is logged at debug level, then converted with
 * toOrderEntity.
 */
package com.oblania.wikimenu.features.order.firebase

import android.util.Log
import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.features.order.model.toOrderEntity
import com.google.firebase.database.DataSnapshot

class OrderList : SetList<OrderRtEntity>() {

    override fun mapToEntity(snapshot: DataSnapshot): OrderRtEntity {
        Log.d("Test", snapshot.toString())
        return snapshot.toOrderEntity()
    }
}
