/*
 * Converts between Firebase Realtime Database snapshots, the OrderRt record stored there, and the
 * OrderRtEntity domain type. Readers walk a snapshot's children, deserialize each into OrderRt and
 * map it to an entity. Writers turn entities back into OrderRt and into HashMaps ready to store. A
 * null child throws, so every child node must hold a full order.
 */
package com.oblania.wikimenu.features.order.model

import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator

/**
 * Throws a NullPointerException if rtId, location, client or status is null, and an
 * IllegalArgumentException if status names no StatusOrder constant.
 */
fun OrderRt.toOrderRtEntity(): OrderRtEntity {
    return OrderRtEntity(
        rtId = rtId!!, id = id,
        location = location!!, timestamp = timestamp,
        client = client!!, status = StatusOrder.valueOf(status!!),
        courier = courier, kitchen = kitchen
    )
}

fun DataSnapshot.toKabanOrders(): List<OrderRtEntity> {
    val list = arrayListOf<OrderRtEntity>()
    children.forEach {
        list.add(it.getValue(OrderRt::class.java)!!.toOrderRtEntity())
    }
    return list
}

fun DataSnapshot.toLocationIds(): List<String> {
    val list = arrayListOf<String>()
    children.forEach {
        list.add(it.getValue(String::class.java)!!)
    }
    return list
}

fun DataSnapshot.toListOrders(): List<OrderRtEntity> {
    val list = arrayListOf<OrderRtEntity>()
    children.forEach {
        // A GenericTypeIndicator gives the same result here as passing OrderRt::class.java
        // directly.
        list.add(it.getValue(object : GenericTypeIndicator<OrderRt>() {})!!.toOrderRtEntity())
    }
    return list
}

fun DataSnapshot.toOrderEntity(): OrderRtEntity {
    return getValue(OrderRt::class.java)!!.toOrderRtEntity()
}

fun OrderRtEntity.toOrderRt() = OrderRt(
    id, rtId, timestamp, client, location, status.name, courier, kitchen
)

fun List<OrderRtEntity>.toListRt(): List<OrderRt> =
    this.map { it.toOrderRt() }

/**
 * Keyed by id; when two orders share an id, the later one overwrites the earlier.
 */
fun List<OrderRt>.toMapRt(): java.util.HashMap<String, OrderRt> {
    val map = java.util.HashMap<String, OrderRt>()
    this.forEach {
        map[it.id] = it
    }
    return map
}

/**
 * Keyed by rtId rather than id, so the map is indexed differently from toMapRt.
 */
fun List<OrderRtEntity>.toKaban(): java.util.HashMap<String, OrderRt> {
    val map = java.util.HashMap<String, OrderRt>()
    this.forEach {
        map[it.rtId] = it.toOrderRt()
    }
    return map
}
