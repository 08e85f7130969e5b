/*
 * Local store contract for orders, offering single and list forms of insert, update and lookup.
 */
package com.oblania.wikimenu.domine.order

interface OrderLocalDataSource {

    fun find(orderId: String): OrderEntity?
    fun delete(orderId: String)
    fun insert(post: OrderEntity)
    fun insert(list: List<OrderEntity>)
    fun update(post: OrderEntity)
    fun update(list: List<OrderEntity>)
    fun find(list: List<OrderEntity>): List<OrderEntity>
}
