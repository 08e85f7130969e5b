/*
 * Checks two order-history screens: the list of a store's delivered orders, and the cleaning
 * screen that offers the oldest in-progress orders to close. Orders are made through the signed-in
 * StoreAdmin and the screens are started with Robolectric. Results are read from each screen's
 * RecyclerView and from the repository and remote data source of the admin's graph.
 */
package com.oblania.wikimenu.features.board

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oblania.wikimenu.AppDriver.app
import com.oblania.wikimenu.AppDriver.idle
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.offMain
import com.oblania.wikimenu.AppDriver.settle
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.ui.InitData
import com.oblania.wikimenu.ui.toParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderHistoryJobsTest {

    private val s = StoreAdmin().signIn()

    @Test
    fun theHistoryListsTodaysDeliveredOrdersOfTheStore() {
        val delivered = s.order(status = StatusOrder.DELIVERED)
        val rejected = s.order(status = StatusOrder.REJECTED)

        // The activity is built from an explicit intent that carries the InitData as extras,
        // rather than through launch. This keeps the controller, which the test uses later to
        // pause, stop, restart and resume the screen.
        val controller = Robolectric.buildActivity(OrderListActivity::class.java, Intent(app, OrderListActivity::class.java)
            .putExtras(InitData(locationId = s.storeId, role = TeamRole.ADMIN).toParams())).setup()
        val screen = controller.get()

        // Polls until the list shows any text at all. The delivered order's id must then be among
        // the texts and the rejected order's id must not. The shown texts serve as the failure
        // message.
        val shown = waitFor { texts(screen.findViewById<View>(R.id.orderListRecyclerView)).takeIf { it.isNotEmpty() } }
        assertTrue(shown.toString(), delivered.id in shown)
        assertFalse(rejected.id in shown)

        // Leaving the history and coming back to it lists the same orders, each once.
        val list = screen.findViewById<RecyclerView>(R.id.orderListRecyclerView)
        // The item count is saved before the screen is left. After stop, restart and resume it
        // must be unchanged, so coming back does not add the rows a second time.
        val listed = list.adapter!!.itemCount
        controller.pause().stop()
        controller.restart().resume()
        settle()
        assertEquals(listed, list.adapter!!.itemCount)
    }

    @Test
    fun theOldestOrdersAreCleanedOffTheBoard() {
        // The board keeps its last 25 orders: with 27 in progress the 2 oldest are offered.
        val orders = (1..27).map { s.order(client = "Clean $it", status = StatusOrder.DOING) }

        val screen = launch(CleanOrdersActivity::class.java, InitData(locationIds = listOf(s.storeId)))
        val list = screen.findViewById<RecyclerView>(R.id.cleanOrderRecyclerView)
        // Waits until the adapter holds exactly the two offered orders.
        waitFor { list.adapter?.itemCount == 2 }
        // Lays the list out on a phone-sized screen, so its rows are there to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until 2).forEach { list.getChildAt(it).findViewById<android.widget.CompoundButton>(R.id.clearOrderCheck).performClick(); idle() }
        waitFor { screen.findViewById<View>(R.id.clearOrderAction).isEnabled }
        screen.findViewById<View>(R.id.clearOrderAction).performClick()

        // Cleaning marks the chosen orders DELIVERED. The wait is on the second-oldest order, and
        // the oldest is checked after it; both were made first in the loop above.
        waitFor { runBlocking { s.graph.orderRepository.fetch(orders[1].id) }.status == StatusOrder.DELIVERED }
        assertEquals(StatusOrder.DELIVERED, runBlocking { s.graph.orderRepository.fetch(orders[0].id) }.status)
        var left: List<String>? = null
        // The remote query runs off the main thread. The ids it returns for the store must be
        // exactly those of orders 3 to 27, the 25 that were not cleaned.
        offMain { left = s.graph.rtRemoteDataSource.syncQueryByLocation(s.storeId)?.map { it.id } }
        assertEquals(orders.drop(2).map { it.id }.toSet(), left!!.toSet())
    }
}
