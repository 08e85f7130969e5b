/*
 * Prices OrderEntity values and judges whether delivery is possible. It keeps no state, and each
 * pricing method returns a changed copy made with data-class copy. updateTotal sums the item
 * prices and adds the delivery fee found in the details. For that fee to be counted,
 * addDeliveryData (or some other source of deliveryData) must run before updateTotal.
 * addDeliveryData, checkDeliveryFees and getErrorOutRange share one rule: distanceInKm between the
 * pickup and target coordinates is compared with the rates' base radius and maximum radius.
 */
package com.oblania.wikimenu.features.order.entity

import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.common.distanceInKm
import com.oblania.wikimenu.domine.common.getToken
import com.oblania.wikimenu.domine.order.DeliveryData
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PayMethodOrder
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.order.ErrorRange

class PricingController {

    /**
     * Returns data unchanged if it is non-null. Otherwise it returns a blank UNKNOWN order with a
     * random client token, cash payment and no items.
     */
    fun buildNewOrder(data: OrderEntity? = null) : OrderEntity {
        return data ?: OrderEntity(
            "",
            location = "",
            status = StatusOrder.REQUEST,
            rtId = "",
            type = TypeOrder.UNKNOWN,
            placeId = "0",
            client = getToken(21),
            timestamp = 0L,
            details = DetailsOrder(
                currency = null,
                payMethod = PayMethodOrder("CASH"),
                targetAddress = null,
                pickupAddress = null,
                list = emptyList(),
                deliveryData = null,
                totalPrice = 0f,
                clientInfo = null
            )
        )
    }

    /**
     * Example: items priced 5 and 7.5 in a DELIVERY order with normalPrice 3 and extraPrice 0.77
     * give a total of 16.27. If details is null, the copy keeps details null and the computed
     * total is lost.
     */
    fun updateTotal(order: OrderEntity) : OrderEntity {
        val list = order.details?.list ?: emptyList()
        var total = 0f
        list.forEach { items ->
            total += items.getItemTotalPrice()
        }
        val dFees = order.details?.deliveryData
        if (dFees != null) {
            // deliveryData on any other order type adds nothing to the total.
            if (order.orderType == TypeOrder.DELIVERY || order.orderType == TypeOrder.PICKUP_DELIVERY) {
                total += dFees.normalPrice + dFees.extraPrice
            }
        }
        return order.copy(details = order.details?.copy(
            totalPrice = total
        ))
    }


    /**
     * Returns null when an address is missing, the rates are inactive, or the distance exceeds the
     * maximum radius. A null radius counts as 0, so every positive distance is priced as extra. A
     * null maxRadius falls back to the radius, which leaves no extra band.
     */
    fun addDeliveryData(fees: DeliveryRates, order: OrderEntity) : OrderEntity? {
        val source = order.details?.pickupAddress
        val dest = order.details?.targetAddress
        if (source ==  null || dest == null) {
            return null
        }
        if (!fees.active) {
            return null
        }
        val distance = distanceInKm(
            lat1 = source.latitude,
            lon1 = source.longitude,
            lat2 = dest.latitude,
            lon2 = dest.longitude
        ).toFloat()
        val priceByKm = fees.priceByKm ?: 0f
        val normalDist = fees.radius ?: 0f
        val allRange = fees.maxRadius ?: normalDist
        // Within the base radius only fees.price is charged. normalRadius records the actual
        // distance, not the configured radius.
        if (distance <= normalDist) {
            //basic price cost
            val delivery = DeliveryData(
                distance = distance,
                extraByKm = priceByKm,
                extraDistance = 0f,
                extraPrice = 0f,
                extraRadius = allRange,
                normalPrice = fees.price ?: 0f,
                normalRadius = distance
            )
            return order.copy(details = order.details?.copy(
                deliveryData = delivery
            ))
        } else {
            // Example: radius 10, maxRadius 50 and priceByKm 0.25 at a distance of 13 give
            // extraDistance 3 and extraPrice 0.75. A distance of 60 returns null.
            if (distance > allRange) {
                //out of range!
                return null
            }
            //extra cost
            val delivery = DeliveryData(
                distance = distance,
                extraByKm = priceByKm,
                extraDistance = distance - normalDist,
                extraPrice = (distance - normalDist) * priceByKm,
                extraRadius = allRange,
                normalPrice = fees.price ?: 0f,
                normalRadius = normalDist
            )
            return order.copy(details = order.details?.copy(
                deliveryData = delivery
            ))
        }
    }

    /**
     * Checks run in a fixed order (pickup, target, items, active, range), and the first failure is
     * returned. A distance exactly equal to maxRadius is still OK.
     */
    fun checkDeliveryFees(fees: DeliveryRates, order: OrderEntity) : StatusDeliveryFees {
        val source = order.details?.pickupAddress
        val dest = order.details?.targetAddress
        val list = order.details?.list
        if (source ==  null) {
            return StatusDeliveryFees.NO_PICKUP_PLACE
        }
        if (dest ==  null) {
            return StatusDeliveryFees.NO_TARGET_PLACE
        }
        if (list == null || list.isEmpty()) {
            return StatusDeliveryFees.NO_ITEMS
        }

        if (!fees.active) {
            return StatusDeliveryFees.DISABLE
        }
        val distance = distanceInKm(
            lat1 = source.latitude,
            lon1 = source.longitude,
            lat2 = dest.latitude,
            lon2 = dest.longitude
        ).toFloat()
        val normalDist = fees.radius ?: 0f
        val allRange = fees.maxRadius ?: normalDist
        if (distance > normalDist) {
            if (distance > allRange) {
                //out of range!
                return StatusDeliveryFees.OUT_OF_RANGE
            }
        }
        return StatusDeliveryFees.OK
    }

    /**
     * Reports the allowed maximum and the actual distance whether or not the order is in range. It
     * returns null only for missing addresses or inactive rates.
     */
    fun getErrorOutRange(fees: DeliveryRates, order: OrderEntity): ErrorRange? {
        val source = order.details?.pickupAddress
        val dest = order.details?.targetAddress

        if (source ==  null || dest == null) {
            return null
        }
        if (!fees.active) {
            return null
        }
        val distance = distanceInKm(
            lat1 = source.latitude,
            lon1 = source.longitude,
            lat2 = dest.latitude,
            lon2 = dest.longitude
        ).toFloat()
        val normalDist = fees.radius ?: 0f
        val allRange = fees.maxRadius ?: normalDist
        return ErrorRange(
            maxRadius = allRange,
            wantedRadius = distance
        )
    }
}
