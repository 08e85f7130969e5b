/*
 * Places orders for a signed-in store through the backend, opens the report screen and reads the
 * ReportEntity from the view model's status once it becomes a ReportMainScreen. The screen's first
 * filter is this week, and orders still at the request stage are left out of its sums. The tests
 * change the period and statuses through the view model. A store the backend has no record of ends
 * in ReportError.
 */
package com.oblania.wikimenu.features.report

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.domine.location.ReportEntity
import com.oblania.wikimenu.domine.order.DeliveryData
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.TypeOrder
import com.oblania.wikimenu.features.board.toLabel
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sales report of a store, summed by the backend from the orders the test took for it. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    private val s = StoreAdmin().signIn()

    private fun open(store: String = s.storeId) = launch(ReportActivity::class.java, InitData(locationId = store))

    /** Waits for the report the screen's next fetch brings. */
    private fun ReportActivity.report(): ReportEntity =
        waitFor { (viewModel.status.value as? ReportMainScreen)?.content?.model }

    @Test
    fun theWeeksReportSumsTheOrdersInProgressOrDone() {
        s.order(status = StatusOrder.DOING)
        s.order(status = StatusOrder.DELIVERED)
        s.order() // still a request: left out by the screen's first filter

        val screen = open()
        val report = screen.report()

        assertEquals(QueryTime.THIS_WEEK, report.filterTime.id)
        // Two orders are counted, both local POS orders, with 4 items between them.
        assertEquals(listOf(2, 2, 4), listOf(report.totalOrders, report.localPosOrders, report.totalItems))
        // With the single Pizza line, 30 across two orders is 15 per order; the filter test below
        // relies on the same 15.
        assertEquals(30.0, report.totalRevenue, 0.001)
        assertEquals(listOf("Pizza" to 4), report.items.map { it.name to it.counter })
    }

    @Test
    fun aDeliverysFeesCountAsDeliveryRevenue() {
        s.order(status = StatusOrder.DOING)
        // The copy is created with delivery fees and a total of 18.5, then moved to DELIVERING so
        // that the report counts it.
        val taken = s.order(type = TypeOrder.DELIVERY) // a request, left out; its delivery copy is sent
        runBlocking {
            val fees = DeliveryData(3f, 0.5f, 3f, 1.5f, 0f, 2f, 0f)
            val delivery = s.graph.orderRepository.create(taken.copy(details = taken.details!!.copy(deliveryData = fees, totalPrice = 18.5f)), true)
            s.graph.orderRepository.updateStatus(delivery, StatusOrder.DELIVERING)
        }

        val report = open().report()

        // The request is still left out, and its delivery copy is the second counted order: one
        // POS order and one delivery.
        assertEquals(listOf(2, 1, 1), listOf(report.totalOrders, report.localPosOrders, report.deliveryOrders))
        // Revenue is the DOING order's 15 plus the delivery's 18.5 total, giving 33.5; of that,
        // 3.5 from the fees is counted as delivery revenue.
        assertEquals(listOf(33.5, 3.5), listOf(report.totalRevenue, report.deliveryRevenue))
    }

    @Test
    fun theChosenPeriodAndStatusesNarrowTheReport() {
        s.order(status = StatusOrder.DOING)
        s.order(status = StatusOrder.DELIVERED)
        val screen = open()
        screen.report()

        // Keeps this week but narrows the statuses to DELIVERED, which drops the DOING order.
        screen.viewModel.onApplyFilters(QueryTime.THIS_WEEK, listOf(StatusOrder.DELIVERED))
        // The takeIf makes waitFor skip the report from before the change until one with the new
        // status filter arrives.
        waitFor { screen.report().takeIf { it.filterStatus == listOf(StatusOrder.DELIVERED) } }
            .let { assertEquals(1 to 15.0, it.totalOrders to it.totalRevenue) }

    }

    @Test
    fun aStoreTheBackendDoesNotKnowShowsTheError() {
        // A store id the backend has no record of, so the report fetch fails.
        val screen = open(store = "999999999")
        assertTrue(waitFor { screen.viewModel.status.value is ReportError })
    }
}
