/*
 * Converts a picked place into an order address, using 0.0 for any missing latitude or longitude.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.PlaceInfo
import com.oblania.wikimenu.domine.order.FullAddressOrder

fun PlaceInfo.toFullAddress(): FullAddressOrder {
    return FullAddressOrder(
        name,
        address,
        details,
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        phone = phone
    )
}
