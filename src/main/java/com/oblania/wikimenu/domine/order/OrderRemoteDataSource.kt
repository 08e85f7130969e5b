/*
 * Remote contract for orders, where status changes, role assignment, detail updates and creation
 * each return the resulting OrderEntity, while queries return pages of orders.
 */
package com.oblania.wikimenu.domine.order

interface OrderRemoteDataSource {

    fun updateStatus(orderId: String, newStatus: StatusOrder): OrderEntity

    /**
     * Filters by locations and statuses; the courier, fleet, kitchen and comparison filters
     * default to null, while limit and page must always be given.
     */
    fun getOrderQuery(
        locations: List<String>,
        status: List<StatusOrder>,
        courier: String? = null,
        fleet: String? = null,
        kitchen: String? = null,
        greatThanEqual: String? = null,
        lessThan: String? = null,
        equal: String? = null,
        limit: Int,
        page: Int
    ): List<OrderEntity>

    fun fetch(orderId: String): OrderEntity
    fun create(post: CreateOrder): OrderEntity
    fun updateDetails(order: OrderEntity): OrderEntity

    fun new(orderId: String): OrderEntity

    fun fetchDeliveredByLocation(locationId: String, page: Int, size: Int): List<OrderEntity>

    fun fetchDeliveredByCourier(courier: String, page: Int, size: Int): List<OrderEntity>

    fun assignRole(orderId: String, roleId: String, role: String, mute: Boolean): OrderEntity
}
