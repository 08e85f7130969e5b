/*
 * Builds an order address from PlaceInfo, turning missing text fields into empty strings and
 * missing coordinates into 0.0, while phone and country pass through as they are.
 */
package com.oblania.wikimenu.domine.order

import com.oblania.wikimenu.domine.PlaceInfo

fun PlaceInfo.toFullAddress(): FullAddressOrder {
    return FullAddressOrder(
        this.name ?: "",
        this.address ?: "",
        this.details ?: "",
        this.latitude ?: 0.0,
        this.longitude ?: 0.0,
        this.placeId ?: "",
        this.phone,
        this.country
    )
}
