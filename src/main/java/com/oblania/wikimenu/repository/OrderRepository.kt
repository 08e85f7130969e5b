/*
 * Coordinates order operations across a remote store of order records, a real-time store organised
 * by location, and a kanban cache held in memory. Suspending methods switch to Dispatchers.IO and
 * call the remote source, and the ones that change assignment or mark an order new also write the
 * returned order to the real-time store through toRtEntity. Real-time events from observed
 * locations pass through kanbanCache.kanbanEvent on the caller's scope before reaching the
 * caller's callback. observerList is the shared state: startObserveLocations fills it and
 * stopObserveLocations hands each entry back. Three size constants drive cache loading and cleanup
 * through updateFromRt, isAlmostFull, getOldKanbanOrders and cleanKanban.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.order.CreateOrder
import com.oblania.wikimenu.domine.order.EventRtType
import com.oblania.wikimenu.domine.order.KanbanCache
import com.oblania.wikimenu.domine.order.MessageTokenProvider
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.OrderKey
import com.oblania.wikimenu.domine.order.OrderRemoteDataSource
import com.oblania.wikimenu.domine.order.OrderRtEntity
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.domine.order.toRtEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.features.order.entity.ErrorOrder
import com.oblania.wikimenu.features.order.firebase.MapOrderRtEvent
import com.oblania.wikimenu.features.order.firebase.RtRemoteDataSource
import com.oblania.wikimenu.ui.LogHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderRepository(
    private val remoteSource: OrderRemoteDataSource,
    private val rtRemoteDataSource: RtRemoteDataSource,
    private val messageTokenProvider: MessageTokenProvider,
    private val kanbanCache: KanbanCache
) {
    private val log = LogHelper("OrderRepository")
    /**
     * Passed as the limit to kanbanCache.updateFromRt when the cache is rebuilt from the real-time
     * store.
     */
    private val maxSize = 100
    /**
     * Threshold for isAlmostFull, which uses a strict comparison, so 50 cached orders is not
     * almost full but 51 is.
     */
    private val requiresCleanSize = 50
    /**
     * Number of orders that getOldKanbanOrders asks the cache for through getLastOrders.
     */
    private val cleanWindowsSize = 25
    /**
     * Holds the handles returned by addObserveLocation, because removeObserveLocation needs the
     * same handle to detach an observer.
     */
    private val observerList: MutableList<MapOrderRtEvent> = mutableListOf()

    /**
     * The observer is registered directly with the real-time source and is not kept by this
     * repository.
     */
    fun setOnError(observer: (ErrorOrder) -> Unit) {
        rtRemoteDataSource.observeErrors(observer)
    }

    fun startObserveLocations(
        location: List<String>,
        scope: CoroutineScope,
        callback: (List<OrderEntity>, OrderRtEntity, EventRtType) -> Unit
    ) {
        // Registers one observer for each location. Each event is handled in a coroutine launched
        // in the given scope, so the callback runs in that scope's context and not inside the
        // real-time listener.
        location.forEach { loc ->
            val event = rtRemoteDataSource.addObserveLocation(loc) { order, eventType ->
                scope.launch {
                    // The callback fires only when the cache returns a non-null list. It receives
                    // that list together with the raw order and event type, and events for which
                    // the cache returns null are dropped.
                    kanbanCache.kanbanEvent(order, eventType)?.let{orderList->
                        callback(orderList, order, eventType)
                    }
                }
            }
            observerList.add(event)
        }
    }

    fun stopObserveLocations() {
        // Passes every handle collected by startObserveLocations back to the real-time source.
        observerList.forEach { event ->
            rtRemoteDataSource.removeObserveLocation(event)
        }
    }

    /**
     * Get details order if it exists.
     * @param orderId the id of order
     * @return OrderEntity
     */
    suspend fun fetch(orderId: String): OrderEntity {
        return withContext(Dispatchers.IO) {
            remoteSource.fetch(orderId)
        }
    }

    /**
     * Create a new order from the data of the given order.
     * @param order The order whose data is used.
     * @param autoAccept client approved order.
     * @return OrderEntity
     */
    suspend fun create(order: OrderEntity, autoAccept: Boolean? = null): OrderEntity {
        return withContext(Dispatchers.IO) {
            // Only location, client, type, placeId and details are copied into the request, so the
            // given order's id and status are not sent. A null autoAccept is passed through
            // unchanged.
            val createOrder = CreateOrder(
                location = order.location,
                client = order.client,
                type = order.type,
                placeId = order.placeId,
                data = order.details,
                autoAccept = autoAccept
            )
            remoteSource.create(createOrder)
        }
    }

    /**
     * Update the details of order if it exists.
     * @param detailsOrder the details
     * @return OrderEntity
     */
    suspend fun updateDetails(detailsOrder: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            // An empty id throws before any remote call, and the exception comes out of the
            // suspending call.
            if(detailsOrder.id.isEmpty()) {
                throw RuntimeException("There is not a ID")
            }
            remoteSource.updateDetails(detailsOrder)
        }
    }

    /**
     * updateStatus the status/state of the order.
     * @param order
     * @param newStatusOrder
     * @return OrderEntity
     */
    suspend fun updateStatus(order: OrderEntity, newStatusOrder: StatusOrder): OrderEntity {
        return withContext(Dispatchers.IO) {
            // Changes the status only in the remote store and leaves the real-time node untouched.
            remoteSource.updateStatus(order.id, newStatusOrder)
        }
    }

    /**
     * Push the order as new, then update and remove its real time node.
     * @param order
     * @return OrderEntity
     */
    suspend fun pushNew(order: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            if(order.id.isEmpty()) {
                throw RuntimeException("The order does not have a ID")
            }
            // The entity returned by remoteSource.new is first written to the real-time store and
            // then removed from it.
            val entity = remoteSource.new(order.id).also {
                rtRemoteDataSource.update(it.toRtEntity())
                rtRemoteDataSource.remove(it)
            }
            entity
        }
    }

    /**
     * updateStatus to DOING status/state.
     * @param order
     * @return OrderEntity
     */
    suspend fun setAccepted(order: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            // setAccepted and the setters below each call updateStatus with a fixed status (DOING,
            // DONE, DELIVERING, DELIVERED, REJECTED) and return the remote result without touching
            // the real-time store.
            remoteSource.updateStatus(order.id, StatusOrder.DOING)
        }
    }

    /**
     * updateStatus to DONE status/state.
     * @param order
     * @return OrderEntity
     */
    suspend fun setPrepared(order: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            remoteSource.updateStatus(order.id, StatusOrder.DONE)
        }
    }

    /**
     * set to DELIVERING status/state.
     * @param order
     * @return OrderEntity
     */
    suspend fun setDelivering(order: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            remoteSource.updateStatus(order.id, StatusOrder.DELIVERING)
        }
    }

    /**
     * set to DELIVERED status/state.
     * @param order
     * @return OrderEntity
     */
    suspend fun setDelivered(order: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            remoteSource.updateStatus(order.id, StatusOrder.DELIVERED)
        }
    }

    /**
     * set to REJECTED status/state.
     * @param order
     * @return OrderEntity
     */
    suspend fun setRejected(order: OrderEntity): OrderEntity {
        return withContext(Dispatchers.IO) {
            remoteSource.updateStatus(order.id, StatusOrder.REJECTED)
        }
    }

    suspend fun assignRole(orderId:String, roleId:String, role: TeamRole, mute:Boolean = false) :OrderEntity{
        return withContext(Dispatchers.IO) {
            if(orderId.isEmpty()) {
                throw RuntimeException("The order does not have a ID")
            }
            // The role is sent as its enum name, while assignCourier and assignKitchen send the
            // fixed strings "COURIER" and "KITCHEN" through the same remote call.
            remoteSource.assignRole(orderId, roleId, role.name, mute)
                .also {
                    // Writes the updated order to the real-time store so that location observers
                    // see the new assignment.
                    rtRemoteDataSource.update(it.toRtEntity())
                }
        }
    }

    suspend fun assignCourier(orderId:String, courierId:String, mute:Boolean = false) :OrderEntity{
        return withContext(Dispatchers.IO) {
            if(orderId.isEmpty()) {
                throw RuntimeException("The order does not have a ID")
            }
            remoteSource.assignRole(orderId, courierId, "COURIER", mute)
                .also {
                    rtRemoteDataSource.update(it.toRtEntity())
                }
        }
    }

    suspend fun assignKitchen(orderId:String, kitchenId:String, mute:Boolean = false):OrderEntity {
        return withContext(Dispatchers.IO) {
            if(orderId.isEmpty()) {
                throw RuntimeException("The order does not have a ID")
            }
            remoteSource.assignRole(orderId, kitchenId, "KITCHEN", mute)
                .also {
                    rtRemoteDataSource.update(it.toRtEntity())
                }
        }
    }

    suspend fun remove(removeList: List<OrderKey>): Int {
        return withContext(Dispatchers.IO) {
            // Counts only removals that do not throw, so three keys with one failure return 2, and
            // an empty list returns 0.
            var itemDeleted = 0
            removeList.forEach {
                try {
                    rtRemoteDataSource.remove(it)
                    itemDeleted++
                } catch (ex: Exception) {
                    // failed removals are not counted
                }
            }
            itemDeleted
        }
    }

    suspend fun updateFromRt(locations: List<String>): List<OrderEntity> {
        return withContext(Dispatchers.IO) {
            // Gathers real-time orders for every location, deletes the ones that are not in
            // progress, and lets the cache merge the rest up to maxSize. The method returns the
            // cache's resulting list.
            val rtList = filterInProgressRtOrders(fetchAllRt(locations))
            kanbanCache.updateFromRt(locations,rtList, maxSize)
        }
    }

    private fun filterInProgressRtOrders(rtList: List<OrderRtEntity>): List<OrderRtEntity> {
        return rtList.filter {
            // Only DOING, DONE and DELIVERING are kept. Any other status is deleted from the
            // real-time store while filtering runs, and is left out even when that delete fails
            // and is only logged.
            when (it.status) {
                StatusOrder.DOING, StatusOrder.DONE, StatusOrder.DELIVERING -> true
                else -> {
                    try {
                        rtRemoteDataSource.remove(it)
                        log.debug("legacy rt${it.id} removed")
                    } catch (ex: Exception) {
                        log.error("delete legacy rt order failed", ex)
                    }
                    false
                }
            }
        }
    }

    private fun fetchAllRt(locations: List<String>): List<OrderRtEntity> {
        val rtList: MutableList<OrderRtEntity> = mutableListOf()
        locations.forEach { location ->
            val list = rtRemoteDataSource.syncQueryByLocation(location) ?: listOf()
            rtList.addAll(list)
            log.debug("fetchAllRt: ${list.size}")
        }
        return rtList
    }

    fun isAlmostFull(): Boolean {
        return kanbanCache.size > requiresCleanSize
    }

    fun getKanbanOrders(): List<OrderEntity> {
        return kanbanCache.kanban
    }

    suspend fun getOldKanbanOrders(): List<OrderEntity> {
        return withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher and returns whatever list the cache gives for the window
            // size.
            kanbanCache.getLastOrders(cleanWindowsSize)
        }
    }

    suspend fun cleanKanban(listToDelete: List<OrderEntity>) {
        return withContext(Dispatchers.IO) {
            log.debug("cleanKanban listToDelete.size ${listToDelete.size}")
            // For each order the steps are: mark it DELIVERED remotely, remove its real-time node,
            // then drop it from the cache. An exception skips the remaining steps for that order
            // only, so an order whose status was updated but whose real-time removal failed stays
            // in the cache.
            listToDelete.forEach { deleteOrder ->
                try {
                    remoteSource.updateStatus(deleteOrder.id, StatusOrder.DELIVERED)
                    rtRemoteDataSource.remove(deleteOrder)
                    kanbanCache.remove(deleteOrder)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // Logs the cache size after cleanup so it can be compared with the count logged
            // before.
            log.debug("cleanKanban kanbanCache.size ${kanbanCache.size}")
        }
    }

    /**
     * A null timeQuery sends both time bounds as null.
     */
    suspend fun getOrderQuery(query: OrderQuery): List<OrderEntity>{
        return withContext(Dispatchers.IO){
            // The query fields map one to one onto the remote parameters, with kitchenerId sent as
            // kitchen and both time bounds taken from the same timeQuery.
            remoteSource.getOrderQuery(
                locations = query.locationIds,
                status = query.status,
                courier = query.courierId,
                fleet = query.fleetId,
                kitchen = query.kitchenerId,
                greatThanEqual = query.timeQuery?.greatThanEqual,
                lessThan = query.timeQuery?.lessThan,
                limit = query.limit,
                page = query.page
            )
        }
    }
}
