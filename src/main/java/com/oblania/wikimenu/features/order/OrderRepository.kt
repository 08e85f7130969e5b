/*
 * Gives the order screens one entry point to the realtime data source. Error, order and delivery
 * listeners are registered straight through on the caller's thread, while pushes, status moves and
 * queries are suspend calls run on Dispatchers.IO. Each status setter calls move with one fixed
 * OrderStatus, so a status change is one repository call. Results of observers and queries arrive
 * through the callbacks passed in, not through return values.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.ErrorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository(
    private val dataSources: OrderRemoteDataSources,
    private val rtRemoteDataSource: RtRemoteDataSource
) {

    /**
     * Registers the observer with the data source; the repository keeps no reference of its own.
     */
    fun setOnError(observer: (ErrorData) -> Unit) {
        rtRemoteDataSource.observeErrors(observer)
    }


    /**
     * The callback takes a nullable list and a nullable Int, both forwarded as the data source
     * gives them.
     */
    fun observeOrders(
        locationId: String,
        status: OrderStatus,
        callback: (List<OrderEntity>?, Int?) -> Unit
    ) {
        rtRemoteDataSource.observeOrders(locationId, status, callback)
    }

    fun observeDelivery(
        locationId: String,
        user: String,
        callback: (List<OrderInfo>?, Int) -> Unit
    ) {
        rtRemoteDataSource.observeDelivery(locationId, user, callback)
    }


    /**
     * Returns whatever string the data source's pushNew gives back for the new order.
     */
    suspend fun pushNew(order: OrderEntity): String {
        return withContext(Dispatchers.IO) {
            rtRemoteDataSource.pushNew(order)
        }
    }

    suspend fun setOrderRejected(order: OrderEntity) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.move(order, OrderStatus.REJECTED)
        }
    }

    suspend fun setOrderTodo(order: OrderEntity) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.move(order, OrderStatus.TODO)
        }
    }

    suspend fun setOrderDoing(order: OrderEntity) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.move(order, OrderStatus.DOING)
        }
    }

    suspend fun setOrderDone(order: OrderEntity) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.move(order, OrderStatus.DONE)
        }
    }

    /**
     * The order is copied with the given userId as its delivery before the move, so the caller's
     * instance keeps its old delivery.
     */
    suspend fun setOrderDelivering(userId: String, order: OrderEntity) {
        withContext(Dispatchers.IO) {
            order.copy(delivery = userId).also {
                rtRemoteDataSource.move(it, OrderStatus.DELIVERING)
            }
        }
    }

    suspend fun setOrderDelivered(order: OrderEntity) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.move(order, OrderStatus.DELIVERED)
        }
    }

    /**
     * Returns once the data source call returns; the matching orders reach the caller only through
     * callback, which may be given null.
     */
    suspend fun queryDeliveredByDeliveryUser(
        locationId: String,
        userId: String,
        callback: (List<OrderEntity>?) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.queryDeliveredByDeliveryUser(locationId, userId, callback)
        }
    }

    suspend fun queryNewOrders(
        locationId: String,
        callback: (List<OrderEntity>?) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            rtRemoteDataSource.queryNewOrders(locationId, callback)
        }
    }


}
