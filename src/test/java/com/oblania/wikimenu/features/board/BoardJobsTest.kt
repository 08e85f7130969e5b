/*
 * Drives the order board through Robolectric for a signed-in store admin and checks that orders
 * move between the doing, done and delivering tabs. Each test first makes orders, either through
 * the order editor and details screens or straight through the repositories of the admin's graph.
 * It then opens BoardActivity, calls the board's view model, and polls the tabs' texts with
 * waitFor until an order id shows up or is gone. shown turns the pager to a tab before reading it,
 * because a tab's fragment may not be attached until its page is current.
 */
package com.oblania.wikimenu.features.board

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.oblania.wikimenu.AppDriver.confirm
import com.oblania.wikimenu.AppDriver.idle
import com.oblania.wikimenu.AppDriver.launch
import com.oblania.wikimenu.AppDriver.texts
import com.oblania.wikimenu.AppDriver.waitFor
import com.oblania.wikimenu.R
import com.oblania.wikimenu.StoreAdmin
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.order.EditOrderActivity
import com.oblania.wikimenu.features.order.OrderActivity
import com.oblania.wikimenu.features.pos.PosResults
import com.oblania.wikimenu.features.pos.ProductItem
import com.oblania.wikimenu.ui.Action
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoardJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test signs in its own StoreAdmin. Its
     * storeId, graph and user are what the tests build orders with.
     */
    private val s = StoreAdmin().signIn()

    /**
     * Opens the board for one store and waits until the tabs are visible. A null store gives a
     * board that is not tied to one store, and the filter test uses it that way to see orders of
     * both of the admin's stores.
     */
    private fun openBoard(store: String? = s.storeId): BoardActivity {
        val board = launch(BoardActivity::class.java, InitData(locationId = store))
        waitFor { board.findViewById<TabLayout>(R.id.ordersTabs).visibility == View.VISIBLE }
        // Ten rounds of a waitFor that is true at once, each followed by a 50 ms sleep, give about
        // 500 ms for work still pending after the tabs show, before any page is read.
        repeat(10) { waitFor { true }; Thread.sleep(50) }
        return board
    }

    /** The texts of the status's tab (doing, done, delivering), turned to so that its page is there. */
    private fun shown(board: BoardActivity, status: StatusOrder): List<String> {
        // DOING maps to page 0 and DONE to page 1. indexOf gives -1 for any other status, which is
        // sent to page 2, so DELIVERING lands on the third page. Passing false switches without a
        // smooth scroll.
        board.findViewById<ViewPager2>(R.id.orderViewPager).setCurrentItem(listOf(StatusOrder.DOING, StatusOrder.DONE).indexOf(status).let { if (it < 0) 2 else it }, false)
        // Runs pending main-thread work after the page switch, before the fragment manager is
        // searched for the page's fragment.
        idle()
        // If no fragment of the wanted kind is attached, the result is an empty list. A wait on
        // "id in shown" then keeps polling, while a wait on "id !in shown" passes.
        val page = board.supportFragmentManager.fragments.filterIsInstance<BoardFragment>().firstOrNull {
            when (status) {
                StatusOrder.DOING -> it is DoingOrdersFragment
                StatusOrder.DONE -> it is DoneOrdersFragment
                else -> it is DeliveringOrdersFragment
            }
        } ?: return emptyList()
        // The page's texts: an emptied list is hidden behind its help, its old rows left unlaid.
        return page.view?.let { texts(it) }.orEmpty()
    }

    /** The counter takes a table order (the order editor with the POS's answer) and accepts it on its details screen. */
    private fun counterOrderAccepted(table: String): OrderEntity {
        // The editor opens for the admin's store, and the wait holds until editor.tables yields a
        // value before a table is named.
        val editor = launch(EditOrderActivity::class.java, InitData(locationId = s.storeId))
        waitFor { editor.tables }
        editor.viewModel.notifyTable(table)
        waitFor { editor.findViewById<View>(R.id.editOrderView).visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.orderListAddAction).performClick()
        val items = PosResults(listOf(ProductItem(uid = 11, count = 1, name = "Pizza", price = "8.0")))
        // The POS picker is not run. The result it would give is fed straight to the request it
        // was started with: a PosResults JSON under "results" holding one pizza with uid 11, count
        // 1 and price 8.0.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("results", Gson().toJson(items)))
        idle()
        editor.findViewById<View>(R.id.actionCreate).performClick()
        waitFor { editor.isFinishing }
        // Creating finishes the editor with the new order as JSON in the "results" extra of its
        // result intent. The order is read back from there to get its id.
        val order = Gson().fromJson(shadowOf(editor).resultIntent.getStringExtra("results"), OrderEntity::class.java)
        val details = launch(OrderActivity::class.java, InitData(Action.EDIT, orderId = order.id))
        // On the details screen the status button is clicked once it is visible, and the dialog
        // that follows is confirmed.
        waitFor { details.findViewById<View>(R.id.statusFab).takeIf { it.visibility == View.VISIBLE } }.performClick()
        confirm()
        // The order counts as accepted only when the repository reports it as DOING. The fetched
        // entity is what the helper returns.
        return waitFor { runBlocking { s.graph.orderRepository.fetch(order.id) }.takeIf { it.status == StatusOrder.DOING } }
    }

    @Test
    fun ordersAcceptedAtTheCounterMoveAcrossTheBoardUntilDelivered() {
        // Two table orders, on tables "1" and "2", are accepted before the board opens. The first
        // wait then needs both of them in the doing tab.
        val (first, second) = listOf("1", "2").map { counterOrderAccepted(it) }
        val board = openBoard()
        waitFor { listOf(first.id, second.id).all { it in shown(board, StatusOrder.DOING) } }

        // Each view-model call moves the first order one step: done, then delivering, then
        // delivered, after which it shows in no tab. Each wait checks that the order reached the
        // new tab and also left the old one.
        board.viewModel.done(first)
        waitFor { first.id in shown(board, StatusOrder.DONE) && first.id !in shown(board, StatusOrder.DOING) }
        board.viewModel.delivering(first)
        waitFor { first.id in shown(board, StatusOrder.DELIVERING) && first.id !in shown(board, StatusOrder.DONE) }
        board.viewModel.delivered(first)
        waitFor { first.id !in shown(board, StatusOrder.DELIVERING) }
        // The second order was never moved, so it must still be in doing. This shows that the
        // moves touched only the first order.
        assertEquals(true, second.id in shown(board, StatusOrder.DOING))
    }

    @Test
    fun anOrderAClientMakesAndTheAdminAcceptsAppearsOnTheOpenBoard() {
        // The board is opened before the order exists, so the wait tests an order reaching a board
        // that is already open.
        val board = openBoard()
        val order = s.order(client = "Board client")

        board.viewModel.accept(order)

        waitFor { order.id in shown(board, StatusOrder.DOING) }
    }

    @Test
    fun uncheckingAStoreHidesItsOrders() {
        // An order of the signed-in store, already in progress.
        val first = s.order(status = StatusOrder.DOING)
        // A second store of the admin's, made on another device.
        val other = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            s.graph.remoteLocationDataSource.create(s.user.id, com.oblania.wikimenu.domine.LocationEntity(name = "Other store"))
                .also { s.graph.teamRepository.fetchByLocation(it.id!!) }
        }
        // The second order copies the first but belongs to the other store; it is created and then
        // marked accepted.
        val second = runBlocking {
            s.graph.orderRepository.create(first.copy(location = other.id!!), true)
                .let { s.graph.orderRepository.setAccepted(it) }
        }
        // With no store given, the board must show the orders of both stores before any filter is
        // applied.
        val board = openBoard(store = null)
        waitFor { listOf(first.id, second.id).all { it in shown(board, StatusOrder.DOING) } }

        val stores = runBlocking { s.graph.teamRepository.fetchLocationsByRole(s.user.id, null) }
        // Every store of the admin is passed as a FilterLocation. Only the one whose id matches
        // the signed-in store is checked, so the other store ends unchecked.
        board.viewModel.filterChange(stores.map { FilterLocation(it, it.id == s.storeId) })

        // The other store's order must leave the doing tab while the signed-in store's order
        // stays.
        waitFor { second.id !in shown(board, StatusOrder.DOING) }
        assertEquals(true, first.id in shown(board, StatusOrder.DOING))
    }
}
