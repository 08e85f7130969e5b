/*
 * Pairs an order with its to-do list as a data-class EventTaskOrders event.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskEndAssignCourier(val order: OrderEntity, val tasks: ToDoList) : EventTaskOrders()
