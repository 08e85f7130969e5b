/*
 * Robolectric tests that open an order in OrderActivity in edit mode and read its stored status
 * back through the repository after each step. open() waits for the details panel to appear, and
 * status() fetches synchronously with runBlocking. The tests cover a fresh order being stored as
 * NEW on opening and moved to DOING by the status button, rejection closing the screen, and a
 * non-numeric id showing the error panel.
 */
package com.oblania.wikimenu.features.order

import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.oblania.wikimenu.AppDriver.confirm
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {

    private val s = StoreAdmin().signIn()

    private fun status(id: String) = runBlocking { s.graph.orderRepository.fetch(id) }.status

    private fun open(orderId: String): OrderActivity {
        val screen = launch(OrderActivity::class.java, InitData(Action.EDIT, orderId = orderId))
        waitFor { screen.findViewById<View>(R.id.orderDetails).visibility == View.VISIBLE }
        return screen
    }

    @Test
    fun aRequestOpenedIsPushedAsNewThenAcceptedFromTheScreen() {
        // Created without a status; opening the screen is expected to store it as NEW.
        val order = s.order(client = "Details client")
        val screen = open(order.id)
        assertEquals(StatusOrder.NEW, status(order.id))
        // The failure message lists every text on screen; the order id must be among them.
        assertTrue(texts(screen).toString(), order.id in texts(screen))

        val next = screen.findViewById<ExtendedFloatingActionButton>(R.id.statusFab)
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        // Advancing the status asks for confirmation first.
        confirm()

        // The status update is asynchronous, so the repository is polled until it reads DOING.
        waitFor { status(order.id) == StatusOrder.DOING }
    }

    @Test
    fun rejectingClosesTheScreen() {
        val order = s.order(status = StatusOrder.NEW)
        val screen = open(order.id)

        // Rejection is called on the view model directly, without going through any dialog.
        screen.viewModel.reject()

        waitFor { screen.isFinishing }
        assertEquals(StatusOrder.REJECTED, status(order.id))
    }

    @Test
    fun anIdThatIsNoNumberShowsTheError() {
        // "abc" cannot be parsed as a number, so the screen must show its bad-id error.
        val screen = launch(OrderActivity::class.java, InitData(Action.EDIT, orderId = "abc"))
        waitFor { screen.findViewById<View>(R.id.errorOrders).visibility == View.VISIBLE }
        assertTrue(screen.getString(R.string.order_error_bad_id) in texts(screen))
    }
}
