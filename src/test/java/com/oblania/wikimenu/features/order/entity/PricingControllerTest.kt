/*
 * Plain JUnit test of PricingController: building a blank order, deriving delivery data from
 * DeliveryRates and the pickup and target coordinates, totals with and without delivery, and the
 * order in which fee checks fail. order() starts from buildNewOrder and replaces only the type,
 * addresses and items, so every case shares the new-order defaults. The fees charge 3 within 5 km,
 * add 0.5 per km beyond that, and accept distances up to 20 km.
 */
package com.oblania.wikimenu.features.order.entity

import com.oblania.wikimenu.domine.DeliveryRates
import com.oblania.wikimenu.domine.order.FullAddressOrder
import com.oblania.wikimenu.domine.order.ItemOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.TypeOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PricingControllerTest {

    private val controller = PricingController()

    // One degree of latitude is about 111.2 km: the target lies 0.09° north, about 10 km away.
    private val pickup = FullAddressOrder(address = "Plaza Mayor 1", latitude = 40.0, longitude = -3.0)
    private val target = FullAddressOrder(address = "Calle Luna 8", latitude = 40.09, longitude = -3.0)
    /**
     * For the 10 km target: extra distance about 10 − 5 = 5 km, extra price about 5 × 0.5 = 2.5.
     */
    private val fees = DeliveryRates(active = true, radius = 5f, price = 3f, maxRadius = 20f, priceByKm = 0.5f)

    private fun order(
        type: TypeOrder = TypeOrder.DELIVERY,
        items: List<ItemOrder> = listOf(ItemOrder(1, 2, "Paella", "12.5"), ItemOrder(2, 1, "Agua", "1.5")),
        from: FullAddressOrder? = pickup,
        to: FullAddressOrder? = target
    ): OrderEntity {
        // copy keeps the uid, client and payment defaults of the new order.
        val new = controller.buildNewOrder()
        return new.copy(
            type = type,
            details = new.details!!.copy(pickupAddress = from, targetAddress = to, list = items)
        )
    }

    @Test
    fun newOrderIsAnEmptyRequestPaidCash() {
        val new = controller.buildNewOrder()
        assertEquals(TypeOrder.UNKNOWN, new.type)
        assertEquals(21, new.client.length)
        assertEquals("CASH", new.details?.payMethod?.id)
        assertEquals(0f, new.details!!.totalPrice)
    }

    @Test
    fun deliveryFeesBeyondTheRadiusAddPricePerKmToTheTotal() {
        val priced = controller.addDeliveryData(fees, order())!!
        val data = priced.details!!.deliveryData!!
        // The 0.05 tolerance allows for the distance formula's rounding around 10 km.
        assertEquals(10.0f, data.distance, 0.05f)
        assertEquals(5f, data.normalRadius)
        assertEquals(data.distance - 5f, data.extraDistance, 0.001f)
        assertEquals((data.distance - 5f) * 0.5f, data.extraPrice, 0.001f)

        // Items: 2 x 12.5 + 1.5 = 26.5; delivery 3 + extra.
        val total = controller.updateTotal(priced).details!!.totalPrice
        // About 26.5 + 3 + 2.5 = 32.0.
        assertEquals(26.5f + 3f + data.extraPrice, total, 0.001f)
    }

    @Test
    fun withinTheRadiusOnlyTheStandardPriceApplies() {
        // 0.02° north is about 2.2 km, inside the 5 km radius, so normalRadius is the distance
        // itself rather than the 5 km cap.
        val near = FullAddressOrder(address = "Calle Sol 2", latitude = 40.02, longitude = -3.0)
        val data = controller.addDeliveryData(fees, order(to = near))!!.details!!.deliveryData!!
        assertEquals(0f, data.extraPrice)
        assertEquals(3f, data.normalPrice)
        assertEquals(data.distance, data.normalRadius)
    }

    @Test
    fun takeawayTotalLeavesDeliveryOut() {
        // The delivery data stays on the order, but with the TAKEAWAY type the total is the items
        // alone, 26.5.
        val priced = controller.addDeliveryData(fees, order())!!.copy(type = TypeOrder.TAKEAWAY)
        assertEquals(26.5f, controller.updateTotal(priced).details!!.totalPrice, 0.001f)
    }

    @Test
    fun feesAreCheckedInOrderPickupTargetItemsActiveRange() {
        // Each case breaks one condition while the earlier ones hold, so the first failing check
        // is reported: pickup, then target, items, active, and finally range (8 km max against
        // about 10 km wanted).
        assertEquals(StatusDeliveryFees.NO_PICKUP_PLACE, controller.checkDeliveryFees(fees, order(from = null, to = null)))
        assertEquals(StatusDeliveryFees.NO_TARGET_PLACE, controller.checkDeliveryFees(fees, order(to = null)))
        assertEquals(StatusDeliveryFees.NO_ITEMS, controller.checkDeliveryFees(fees, order(items = emptyList())))
        assertEquals(StatusDeliveryFees.DISABLE, controller.checkDeliveryFees(fees.copy(active = false), order()))
        assertEquals(StatusDeliveryFees.OUT_OF_RANGE, controller.checkDeliveryFees(fees.copy(maxRadius = 8f), order()))
        assertEquals(StatusDeliveryFees.OK, controller.checkDeliveryFees(fees, order()))
    }

    @Test
    fun outOfRangeHasNoDeliveryDataAndReportsBothRadii() {
        val short = fees.copy(maxRadius = 8f)
        // Out of range, no delivery data is produced at all.
        assertNull(controller.addDeliveryData(short, order()))
        val error = controller.getErrorOutRange(short, order())!!
        assertEquals(8f, error.maxRadius)
        assertEquals(10.0f, error.wantedRadius, 0.05f)
    }
}
