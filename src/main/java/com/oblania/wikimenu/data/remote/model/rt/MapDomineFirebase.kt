/*
 * Converts Firebase Realtime Database order records, with their nested item and point records, to
 * and from the app's order entities. On read, getValue fills an OrderRt, and toEntity adds the
 * snapshot key, forces required fields with !!, and turns stored names back into enums with
 * valueOf. On write, enums become their names and nested lists are mapped element by element.
 */
package com.oblania.wikimenu.data.remote.model.rt

import com.oblania.wikimenu.features.order.GeoPoint
import com.oblania.wikimenu.features.order.OrderEntity
import com.oblania.wikimenu.features.order.OrderItem
import com.oblania.wikimenu.features.order.OrderStatus
import com.oblania.wikimenu.features.order.OrderType
import com.oblania.wikimenu.features.order.PaymentType
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.GenericTypeIndicator

fun DataSnapshot.toListOrders(): List<OrderEntity> {
    val list = mutableListOf<OrderEntity>()
    this.children.forEach {
        // A null child value, or any missing required field further down, throws and aborts the
        // whole list.
        val rt = it.getValue(object : GenericTypeIndicator<OrderRt?>() {})!!
        val key = it.key!!
        list.add(rt.toEntity(key))
    }
    return list
}

fun DataSnapshot.toOrderEntity(): OrderEntity {
    val rt = this.getValue(object : GenericTypeIndicator<OrderRt?>() {})!!
    val key = this.key!!
    return rt.toEntity(key)
}


/**
 * valueOf throws IllegalArgumentException unless the stored string matches a constant name
 * exactly, so a lowercase status such as "pending" fails; timestamp and delivery pass through
 * without !!.
 */
fun OrderRt.toEntity(key: String): OrderEntity {
    return OrderEntity(
        key = key,
        timestamp = timestamp,
        client = client!!,
        delivery = delivery,
        location = location!!,
        currency = currency!!,
        type = OrderType.valueOf(type!!),
        status = OrderStatus.valueOf(status!!),
        startPoint = startPoint!!.toEntity(),
        endPoint = endPoint!!.toEntity(),
        items = items!!.toListEntity(),
        total = total!!,
        payment = PaymentType.valueOf(payment!!)
    )
}

/**
 * Enums are written by name so that toEntity's valueOf can read them back; the key is not part of
 * the record.
 */
fun OrderEntity.toRt(): OrderRt {
    return OrderRt(
        timestamp = timestamp,
        client = client,
        delivery = delivery,
        location = location,
        currency = currency,
        type = type.name,
        status = status.name,
        total = total,
        payment = payment.name,
        startPoint = startPoint.toRt(),
        endPoint = endPoint.toRt(),
        items = items.toListItemRt()
    )
}

fun List<OrderItemRt>.toListEntity(): List<OrderItem> {
    return map { it.toEntity() }
}

fun List<OrderItem>.toListItemRt(): List<OrderItemRt> {
    return map { it.toRt() }
}

fun OrderItemRt.toEntity(): OrderItem {
    return OrderItem(
        uid = uid!!,
        name = name!!,
        price = price!!,
        counter = counter!!
    )
}

fun OrderItem.toRt(): OrderItemRt {
    return OrderItemRt(
        uid = uid,
        name = name,
        price = price,
        counter = counter
    )
}

fun GeoPointRt.toEntity(): GeoPoint {
    return GeoPoint(
        address = address!!,
        latitude = latitude!!,
        longitude = longitude!!
    )
}

fun GeoPoint.toRt(): GeoPointRt {
    return GeoPointRt(
        address = address,
        latitude = latitude,
        longitude = longitude
    )
}
