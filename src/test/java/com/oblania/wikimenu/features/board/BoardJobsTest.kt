package com.oblania.wikimenu.features.board

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.oblania.wikimenu.J13Session
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.toRtEntity
import com.oblania.wikimenu.ui.InitData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BoardJobsTest {

    private val s = J13Session().signInAdminWithStore()

    private fun openBoard(store: String? = s.storeId): BoardActivity {
        val board = s.launch(BoardActivity::class.java, InitData(locationId = store))
        s.waitFor { board.findViewById<TabLayout>(R.id.ordersTabs).visibility == View.VISIBLE }
        repeat(10) { s.waitFor { true }; Thread.sleep(50) }
        return board
    }

    private fun shown(board: BoardActivity, status: StatusOrder): List<String> {
        val page = board.supportFragmentManager.fragments.filterIsInstance<BoardFragment>().firstOrNull {
            when (status) {
                StatusOrder.DOING -> it is DoingOrdersFragment
                StatusOrder.DONE -> it is DoneOrdersFragment
                else -> it is DeliveringOrdersFragment
            }
        } ?: return emptyList()
        val list = page.view?.findViewById<RecyclerView>(R.id.orderRecyclerView) ?: return emptyList()
        return s.texts(list)
    }

    @Test
    fun anOrderAcceptedElsewhereAppearsOnTheBoardThroughTheDatabase() {
        val board = openBoard()
        val order = s.order(client = "Board client", status = StatusOrder.DOING)

        s.offMain { s.graph.rtRemoteDataSource.update(order.toRtEntity()) }

        s.waitFor { order.id in shown(board, StatusOrder.DOING) }
    }

    @Test
    fun theBoardMovesAnOrderThroughItsStates() {
        val board = openBoard()
        val order = s.order(status = StatusOrder.NEW)
        listOf(
            board.viewModel::accept to StatusOrder.DOING,
            board.viewModel::done to StatusOrder.DONE,
            board.viewModel::delivering to StatusOrder.DELIVERING,
            board.viewModel::delivered to StatusOrder.DELIVERED
        ).forEach { (move, status) ->
            move(order)
            s.waitFor<Boolean> { runBlocking { s.graph.orderRepository.fetch(order.id) }.status == status }
        }
    }

    @Test
    fun uncheckingAStoreHidesItsOrders() {
        val first = s.order(status = StatusOrder.DOING)
        // A second store of the admin's, made on another device.
        val other = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
            s.graph.remoteLocationDataSource.create(s.user.id, com.oblania.wikimenu.domine.LocationEntity(name = "J13 other"))
                .also { s.graph.teamRepository.fetchByLocation(it.id!!) }
        }
        val second = runBlocking {
            s.graph.orderRepository.create(first.copy(location = other.id!!), true)
                .let { s.graph.orderRepository.setAccepted(it) }
        }
        val board = openBoard(store = null)
        s.offMain { listOf(first, second).forEach { s.graph.rtRemoteDataSource.update(it.toRtEntity()) } }
        s.waitFor { listOf(first.id, second.id).all { it in shown(board, StatusOrder.DOING) } }

        val stores = runBlocking { s.graph.teamRepository.fetchLocationsByRole(s.user.id, null) }
        board.viewModel.filterChange(stores.map { FilterLocation(it, it.id == s.storeId) })

        s.waitFor { second.id !in shown(board, StatusOrder.DOING) }
        assertEquals(true, first.id in shown(board, StatusOrder.DOING))
    }
}
