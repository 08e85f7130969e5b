/*
 * Turns the order operations of OrderRemoteDataSource into MenuApi requests. Each method builds
 * the request body or query from its arguments, hands the call to a new CallService, and maps the
 * OrderRemote reply to one OrderEntity or a list with onResultMap. Paging differs between methods:
 * getOrderQuery sends an offset, while the delivered-order lookups pass page and size unchanged.
 */
package com.oblania.wikimenu.features.order.sources

import com.oblania.wikimenu.data.local.PaymentInfoDataSource
import com.oblania.wikimenu.data.remote.CallService
import com.oblania.wikimenu.data.remote.MenuApi
import com.oblania.wikimenu.domine.order.CreateOrder
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.OrderRemoteDataSource
import com.oblania.wikimenu.domine.order.StatusOrder
import com.oblania.wikimenu.features.order.model.OrderRemote
import com.oblania.wikimenu.features.order.model.PutAssignOrder
import com.oblania.wikimenu.features.order.model.PutOrder
import com.oblania.wikimenu.features.order.model.PutOrderStatus
import javax.inject.Inject

/**
 * Order calls of MenuApi. Each method runs synchronously through CallService and maps the
 * response to OrderEntity, so it blocks the calling thread and throws on a failed call.
 */
class OrderRemoteSource @Inject constructor(
    private val service: MenuApi,
    private val paymentInfoDataSource: PaymentInfoDataSource
) : OrderRemoteDataSource {

    /**
     * The new status travels as the enum constant's name.
     */
    override fun updateStatus(orderId: String, newStatus: StatusOrder): OrderEntity {
        return CallService<OrderRemote, OrderEntity>()
            .onResultMap { it.toOrderEntity() }
            .request(service.updateStatusOrder(orderId, PutOrderStatus(newStatus.name)))
    }

    /**
     * The page is turned into the offset of its first order, page * limit.
     */
    override fun getOrderQuery(
        locations: List<String>,
        status: List<StatusOrder>,
        courier: String?,
        fleet: String?,
        kitchen: String?,
        greatThanEqual: String?,
        lessThan: String?,
        equal: String?,
        limit: Int,
        page: Int
    ): List<OrderEntity> {
        // Example: page 3 with limit 20 sends start 60, and page 0 sends 0; statuses travel as
        // enum names.
        return CallService<List<OrderRemote>, List<OrderEntity>>()
            .onResultMap { it.toListEntity() }
            .request(
                service.getOrderQuery(
                    locations = locations,
                    status = status.map { it.name },
                    greatThanEqual = greatThanEqual,
                    lessThan = lessThan,
                    equal = equal,
                    courier = courier,
                    fleet = fleet,
                    kitchen = kitchen,
                    limit = limit,
                    start = page * limit
                )
            )
    }

    override fun fetch(orderId: String): OrderEntity {
        return CallService<OrderRemote, OrderEntity>()
            .onResultMap { it.toOrderEntity() }
            .request(service.getOrder(orderId))
    }

    override fun create(post: CreateOrder): OrderEntity {
        return CallService<OrderRemote, OrderEntity>()
            .onResultMap { it.toOrderEntity() }
            .request(service.postOrder(post.toPostOrder()))
    }

    /**
     * Sends the real time id, place and details of the order; the id goes in the path.
     */
    override fun updateDetails(order: OrderEntity): OrderEntity {
        // Null details send null data; the order id goes in the path, not in this body.
        val put = PutOrder(
            rtId = order.rtId,
            placeId = order.placeId,
            data = order.details?.toDetailsRemote()
        )
        return CallService<OrderRemote, OrderEntity>()
            .onResultMap { it.toOrderEntity() }
            .request(service.updateDetailsOrder(order.id, put))
    }

    /**
     * Calls statusNewOrder with the id in the path and an empty PutOrder body.
     */
    override fun new(orderId: String): OrderEntity {
        return CallService<OrderRemote, OrderEntity>()
            .onResultMap { it.toOrderEntity() }
            .request(service.statusNewOrder(orderId, PutOrder()))
    }

    /**
     * page and size are passed unchanged, unlike getOrderQuery, which turns its page into an
     * offset.
     */
    override fun fetchDeliveredByLocation(locationId: String, page: Int, size: Int): List<OrderEntity> {
        return CallService<List<OrderRemote>, List<OrderEntity>>()
            .onResultMap { it.toListEntity() }
            .request(service.deliveredOrders(location = locationId, page = page, size = size))
    }

    /**
     * The same delivered-orders query as by location, filtered by courier instead.
     */
    override fun fetchDeliveredByCourier(courier: String, page: Int, size: Int): List<OrderEntity> {
        return CallService<List<OrderRemote>, List<OrderEntity>>()
            .onResultMap { it.toListEntity() }
            .request(service.deliveredOrders(courier = courier, page = page, size = size))
    }

    /**
     * roleId, role and mute travel together in the body of the assignment.
     */
    override fun assignRole(orderId: String, roleId: String, role: String, mute: Boolean): OrderEntity {
        return CallService<OrderRemote, OrderEntity>()
            .onResultMap { it.toOrderEntity() }
            .request(service.assignOrder(orderId, PutAssignOrder(roleId, role, mute)))
    }
}
