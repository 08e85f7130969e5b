package com.oblania.wikimenu.features.order.firebase

import android.app.Application
import android.os.Looper
import com.oblania.wikimenu.domine.order.EventRtType
import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RtRemoteDataSourceTest {

    // The in-memory database is shared by the whole test run: this test keeps to its own location.
    private val location = "loc-rt-board"

    /** The app writes from an IO thread (Tasks.await refuses the main one); listeners fire on main. */
    private fun offMain(block: () -> Unit) {
        thread { block() }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOrderWrittenElsewhereReachesTheLocationListener() {
        val board = RtRemoteDataSource()
        val events = mutableListOf<Pair<EventRtType, OrderRtEntity>>()
        val observer = board.addObserveLocation(location) { order, event -> events += event to order }

        val counter = RtRemoteDataSource()
        val order = OrderRtEntity(
            rtId = "rt-101", id = "101", location = location, timestamp = 1_700_000_000_000,
            client = "Ana", status = StatusOrder.NEW, courier = "7"
        )
        offMain { counter.update(order) }
        offMain { counter.update(order.copy(status = StatusOrder.DOING)) }
        assertEquals(listOf(EventRtType.ADDED to order, EventRtType.CHANGE to order.copy(status = StatusOrder.DOING)), events)
        var stored: List<OrderRtEntity>? = null
        offMain { stored = counter.syncQueryByLocation(location) }
        assertEquals(listOf(order.copy(status = StatusOrder.DOING)), stored)

        offMain { counter.remove(order) }
        assertEquals(EventRtType.REMOVED, events.last().first)

        board.removeObserveLocation(observer)
        offMain { counter.update(order.copy(rtId = "rt-102", id = "102")) }
        assertEquals(3, events.size)
    }
}
