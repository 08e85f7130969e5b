/*
 * Copies an OrderEntity's fields into an OrderRtEntity, keeping only the user of courier, kitchen
 * and fleet, or null when that one is absent.
 */
package com.oblania.wikimenu.domine.order

fun OrderEntity.toRtEntity() : OrderRtEntity {
    return OrderRtEntity(
        rtId = rtId,
        id = id,
        location = location,
        timestamp = timestamp,
        client = client,
        status = status,
        courier = courier?.user,
        kitchen = kitchen?.user,
        fleet = fleet?.user,
    )
}
