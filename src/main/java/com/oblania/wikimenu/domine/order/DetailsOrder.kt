/*
 * Groups the contents of one order; every part may be null except the item list and the total
 * price.
 */
package com.oblania.wikimenu.domine.order

data class DetailsOrder (
    @Deprecated("use order.type")
    val currency: String?,
    val deliveryData: DeliveryData?,
    val targetAddress: FullAddressOrder?,
    val pickupAddress: FullAddressOrder?,
    val list: List<ItemOrder>,
    val payMethod: PayMethodOrder?,
    val totalPrice: Float,
    val clientInfo: ClientInfoOrder?,
)
