/*
 * Keeps two in-memory order lists: remoteCache holds orders fetched from OrderRemoteDataSource,
 * and kanbanCache holds the orders currently on the board. updateFromRt rebuilds the board from a
 * batch of realtime entries, either with one bulk query when nothing has been fetched yet or by
 * passing each entry through kanbanEvent. kanbanEvent applies one event, reusing or patching a
 * fetched order before falling back to a single remote fetch. It returns a fresh copy of the
 * board, or null when nothing changed or the fetch failed.
 */
package com.oblania.wikimenu.domine.order

import com.oblania.wikimenu.domine.common.QueryTime
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource
import com.oblania.wikimenu.ui.LogHelper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KanbanCache(
    private val remoteSource: OrderRemoteDataSource,
    private val rtRemoteSource: RtRemoteDataSource,
) {

    private val log = LogHelper("KanbanCache")

    /**
     * Only the board is cleared; fetched orders stay in remoteCache for later findCache lookups.
     */
    fun clear() {
        kanbanCache.clear()
    }

    /**
     * Sorts a copy of the board oldest first and returns a leading slice, always leaving at least
     * cleanWindowsSize newest orders out of it. With cleanWindowsSize 10, 8 orders give an empty
     * list, 15 give the 5 oldest and 30 give the 10 oldest. Nothing is removed from the cache.
     */
    fun getLastOrders(cleanWindowsSize: Int): List<OrderEntity> {
        return kanbanCache.let { data ->
            log.debug("kanbanCacheSort: ${data.size}")
            val kanbanSort = data.sortedBy { it.timestamp }
            log.debug("kanbanCache: ${kanbanSort.size}")
            if (kanbanSort.size <= cleanWindowsSize * 2) {
                if (kanbanSort.size <= cleanWindowsSize) {
                    return emptyList()
                } else kanbanSort.subList(0, kanbanSort.size - cleanWindowsSize)
            } else kanbanSort.subList(0, cleanWindowsSize)
        }
    }

    val size: Int get() = kanbanCache.size
    private val kanbanCache: CopyOnWriteArrayList<OrderEntity> = CopyOnWriteArrayList()
    /**
     * Exposes the live list as read-only; iterating it walks a snapshot taken when the iteration
     * starts.
     */
    val kanban: List<OrderEntity>
        get() = kanbanCache
    private val remoteCache: CopyOnWriteArrayList<OrderEntity> = CopyOnWriteArrayList()
    /**
     * Counts tryFetchOrder calls since the last bulk load, which resets it to zero.
     */
    var requests = 0

    // when the remote cache is empty, all kanban orders in the rt time range are fetched at once;
    // otherwise each rt order is applied as an added event
    suspend fun updateFromRt(
        locations: List<String>,
        rtList: List<OrderRtEntity>,
        limit: Int
    ): List<OrderEntity> =
        withContext(Dispatchers.IO) {
            if (locations.isEmpty()) {
                log.debug("updateFromRt rno locations")
                remoteCache.clear()
                kanbanCache.clear()
                return@withContext kanbanCache.toMutableList()
            }
            val list = rtList.sortedBy { it.timestamp }
            // The board is rebuilt from scratch, so in the per-entry branch every entry is new to
            // isKanbanChange and goes through findCache.
            kanbanCache.clear()
            // One query covers the span from the oldest to the newest entry, limited to DOING,
            // DONE and DELIVERING orders and to the first page.
            if (list.isNotEmpty() && remoteCache.isEmpty()) {
                log.debug("updateFromRt fetch all rtList ${list.size}")
                kanbanCache.clear()
                val first = list.first().timestamp
                val last = list.last().timestamp
                val query =
                    QueryTime.getRtKanbanQuery(
                        first,
                        last
                    )
                val kanbanList = remoteSource.getOrderQuery(
                    locations = locations,
                    status = listOf(StatusOrder.DOING, StatusOrder.DONE, StatusOrder.DELIVERING),
                    greatThanEqual = query.greatThanEqual!!,
                    lessThan = query.lessThan!!,
                    limit = limit,
                    page = 0
                )
                remoteCache.addAll(kanbanList)
                requests = 0
                kanbanCache.addAll((remoteCache))
            } else if (list.isEmpty()) {
                log.debug("updateFromRt rt list is empty")
                remoteCache.clear()
            } else {
                log.debug("updateFromRt updating all rtList ${list.size}")
                list.forEach { rtOrder ->
                    kanbanEvent(rtOrder, EventRtType.ADDED)
                }
            }
            return@withContext mutableListOf<OrderEntity>().apply { addAll(kanbanCache) }
        }

    suspend fun kanbanEvent(rtOrder: OrderRtEntity, event: EventRtType): List<OrderEntity>? =
        withContext(Dispatchers.IO) {
            log.debug("kanbanEvent: $event")
            when (event) {
                EventRtType.ADDED, EventRtType.CHANGE -> {
                    // Skips the event when the board already holds this id and checkChanges
                    // reports NONE.
                    if (!isKanbanChange(rtOrder)) return@withContext null
                    // A failed fetch leaves the kanban as it is.
                    val cached = try {
                        findCache(rtOrder)
                    } catch (e: Exception) {
                        return@withContext null
                    }
                    // A resolved order replaces the board entry with the same id or is appended; a
                    // null result takes the id off the board.
                    cached?.let {
                        kanbanCache.update(it)
                    } ?: run {
                        kanbanCache.remove(rtOrder)
                    }
                }
                EventRtType.REMOVED -> {
                    kanbanCache.remove(rtOrder)
                    remoteCache.remove(rtOrder)
                }
            }
            mutableListOf<OrderEntity>().apply {
                addAll(kanbanCache.map { it.copy() })
            }
        }

    private fun isKanbanChange(rt: OrderRtEntity): Boolean =
        kanbanCache.find(rt.id)?.let { rt.checkChanges(it) != OrderRtEntity.Changes.NONE } ?: true

    private fun findCache(rtOrder: OrderRtEntity): OrderEntity? {
        // find in cache | else fetch remote, then update cache
        return (remoteCache.find(rtOrder.id)
            ?.run {
                // NONE reuses the fetched order and UPDATE_STATUS patches only its status.
                // MUST_FETCH drops the stale entry and yields null, so the elvis falls through to
                // a remote fetch. Whatever comes out is written back into remoteCache.
                when (rtOrder.checkChanges(this)) {
                    OrderRtEntity.Changes.NONE -> this
                    OrderRtEntity.Changes.UPDATE_STATUS -> this.copy(status = rtOrder.status)
                    OrderRtEntity.Changes.MUST_FETCH -> {
                        remoteCache.remove(this)
                        null
                    }
                }
            } ?: tryFetchOrder(rtOrder.id))
            ?.also { remoteCache.update(it) }
    }

    private fun tryFetchOrder(orderId: String): OrderEntity? {
        return try {
            remoteSource.fetch(orderId)
                .also { log.debug("tryFetchOrder ${++requests}") }
        } catch (e: Exception) {
            log.error(e.message ?: "$e")
            throw e
        }
    }

    fun remove(order: OrderEntity) {
        remoteCache.remove(order)
        kanbanCache.remove(order)
    }

}

private fun CopyOnWriteArrayList<OrderEntity>.find(orderId: String): OrderEntity? =
    this.find { it.id == orderId }


/**
 * Removes only the first entry whose id matches.
 */
private fun CopyOnWriteArrayList<OrderEntity>.remove(order: OrderKey) {
    val removeOrder = find { it.id == order.id }
    removeOrder?.let { this.remove(it) }
}

private fun CopyOnWriteArrayList<OrderEntity>.update(order: OrderEntity) {
    // When no entry matches, find yields null, indexOf(null) gives -1 and the order is appended.
    indexOf(find { it.id == order.id }).also {
        if (it >= 0) this.set(index = it, element = order)
        else this.add(order)
    }
}
