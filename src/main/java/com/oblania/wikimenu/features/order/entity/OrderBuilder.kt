/*
 * Collects order settings through chained setters and then assembles one OrderEntity in build().
 * Each setter returns the same builder. Every field starts with a default: fixed Barcelona
 * addresses, cash payment, EUR and fixed delivery data. Because of this, build() yields a complete
 * order even when no setter is called. build() picks which of the stored address and delivery data
 * survive for the chosen TypeOrder. It then hands the entity to PricingController.updateTotal, so
 * the returned order already carries its total price. The builder stays usable after build(), and
 * its state carries over to the next call.
 */
package com.oblania.wikimenu.features.order.entity

import com.oblania.wikimenu.domine.common.getToken
import com.oblania.wikimenu.domine.locale.LocalCurrency
import com.oblania.wikimenu.domine.locale.LocalPhone
import com.oblania.wikimenu.domine.order.ClientInfoOrder
import com.oblania.wikimenu.domine.order.DeliveryData
import com.oblania.wikimenu.domine.order.DetailsOrder
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.PayMethodOrder
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder

class OrderBuilder {

    /**
     * Used as the order's location unless setLocation replaces it.
     */
    private var location: String = "test"
    private var typeOrder: TypeOrder = TypeOrder.DELIVERY
    private var placeId: String = "1"
    /**
     * Default delivery target. addDestination and addDestinationUnder3k replace it, and build()
     * copies it when client info overrides its name or phone.
     */
    private var destination: FullAddressOrder = FullAddressOrder(
        name = "Under 1km",
        address = "Carrer de Manso, 17-1, 08015 Barcelona",
        details = "default",
        latitude = 41.375460,
        longitude = 2.158972
    )
    /**
     * Read-only alternative target. addDestinationUnder3k and getDestination3Km both hand out this
     * same instance.
     */
    private val destination3K: FullAddressOrder = FullAddressOrder(
        name = "Destination under 3.5km",
        address = "Plaça del Sol, 23, 08012 Barcelona",
        details = "default",
        latitude = 41.401690,
        longitude = 2.156740
    )
    fun getDestination3Km(): FullAddressOrder = destination3K
    private var pickupAddress: FullAddressOrder = FullAddressOrder(
        name =  "Source by Builder",
        address = "Carrer de Piquer, 25-15, 08004 Barcelona",
        details = "default",
        latitude = 41.372784,
        longitude = 2.170649
    )
    /**
     * Items accumulate across add and addAll calls, and across builds, until clearItems empties
     * the list.
     */
    private val list = mutableListOf<ItemOrder>()
    private var storeName: String? = null
    /**
     * This object, not the payment string, is what build() writes into the order details.
     */
    private var payMethodOrder: PayMethodOrder = PayMethodOrder("CASH")
    private var payment: String = "CASH"
    private var currency: LocalCurrency = LocalCurrency.EUR
    /**
     * When set, build() uses its id as the order's client and its name and phone on the target
     * address.
     */
    private var clientInfo: ClientInfoOrder? = null
    /**
     * Fixed fees used for every non-takeaway build. Example: extraDistance 3.074564 = distance
     * 13.074564 − normalRadius 10, and extraPrice 0.768641 = 3.074564 × extraByKm 0.25.
     * updateTotal therefore adds 3 + 0.768641 = 3.768641 when it counts delivery.
     */
    private val deliveryOrder = DeliveryData(
        distance = 13.074564f,
        extraByKm = 0.25f,
        extraDistance = 3.0745640f,
        extraPrice = 0.768641f,
        extraRadius = 50f,
        normalPrice = 3f,
        normalRadius = 10f
    )

    /**
     * Clears only the items; addresses, type, payment and client info stay for the next build.
     */
    fun clearItems() : OrderBuilder {
        list.clear()
        return this
    }
    fun add(items: List<ItemOrder>): OrderBuilder {
        list.addAll(items)
        return this
    }
    fun add(item: ItemOrder): OrderBuilder {
        list.add(item)
        return this
    }
    fun setType(typeOrder:TypeOrder): OrderBuilder {
        this.typeOrder = typeOrder
        return this
    }
    fun addAll(items: List<ItemOrder>): OrderBuilder {
        list.addAll(items)
        return this
    }
    fun setLocation(locationId: String): OrderBuilder {
        location = locationId
        return this
    }
    fun setCurrency(currency: LocalCurrency): OrderBuilder {
        this.currency = currency
        return this
    }
    /**
     * Keeps the id string and the full PayMethodOrder in step.
     */
    fun setPayment(pay: PayMethodOrder): OrderBuilder {
        this.payment = pay.id
        payMethodOrder = pay
        return this
    }
    /**
     * Replaces the whole pickup address, with name "Builder" and empty details.
     */
    fun addSource(address: String, latitude: Double, longitude: Double, phone: LocalPhone? = null): OrderBuilder{
        pickupAddress = FullAddressOrder(
            name = "Builder",
            address = address,
            details = "",
            latitude = latitude,
            longitude = longitude,
            phone = phone
        )

        return this
    }

    fun addSource(pickup: FullAddressOrder): OrderBuilder{
        pickupAddress = pickup
        return this
    }

    fun addDestination(target: FullAddressOrder): OrderBuilder{
        destination = target
        return this
    }
    fun addDestinationUnder3k() : OrderBuilder{
        destination = destination3K
        return this
    }

    /**
     * The placeId given here is stored on the address only; the order's own placeId comes from
     * setPlaceId.
     */
    fun addDestination(address: String,
                       latitude: Double,
                       longitude: Double,
                       placeId: String = "",
                       details: String? = null,
                       phone: LocalPhone? = null): OrderBuilder{
        destination = FullAddressOrder(
            name = "Builder",
            address = address,
            details = details,
            latitude = latitude,
            longitude = longitude,
            placeId = placeId,
            phone = phone
        )
        return this
    }
    fun addClientInfo(client: ClientInfoOrder) : OrderBuilder {
        clientInfo = client
        return this
    }

    fun setPlaceId(id: String): OrderBuilder {
        placeId = id
        return this
    }
    fun build(): OrderEntity {
        val controller = PricingController()
        var address: FullAddressOrder? = null
        var delivery: DeliveryData? = null
        // A TAKEAWAY order gets neither a target address nor delivery data.
        if (typeOrder != TypeOrder.TAKEAWAY) {
            address = destination
            delivery = deliveryOrder
        }
        // The client's name and phone each replace the address values only when non-null. Nothing
        // happens when there is no address.
        if (clientInfo != null) {
            if (address != null) {
                clientInfo?.name?.let {
                    address = address?.copy(name = it)
                }
                clientInfo?.phone?.let {
                    address = address?.copy(phone = it)
                }
            }
        }
        // LOCAL and AUTO also drop address and delivery. Only types other than TAKEAWAY, LOCAL and
        // AUTO keep them.
        if (typeOrder == TypeOrder.LOCAL) {
            address = null
            delivery = null
        }
        if (typeOrder == TypeOrder.AUTO) {
            address = null
            delivery = null
        }
        // The entity starts with an empty id and rtId, status REQUEST, the current time and
        // totalPrice 0. updateTotal then replaces the total. Without client info, the client is a
        // fresh getToken(21) value.
        return controller.updateTotal(
            OrderEntity(
                "",
                location = location,
                type = typeOrder,
                placeId = placeId,
                client = clientInfo?.id ?: getToken(21),
                timestamp = System.currentTimeMillis(),
                rtId = "",
                status = StatusOrder.REQUEST,
                details = DetailsOrder(
                    currency = currency.name,
                    deliveryData = delivery,
                    targetAddress = address,
                    pickupAddress = pickupAddress,
                    list = list,
                    payMethod = payMethodOrder,
                    totalPrice = 0f,
                    clientInfo = clientInfo
                )
            )
        )
    }
}
