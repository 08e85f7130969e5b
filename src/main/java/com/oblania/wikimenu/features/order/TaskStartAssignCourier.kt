/*
 * Pairs an order with its to-do list, with the same fields as TaskEndAssignCourier but as a
 * distinct type.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskStartAssignCourier(val order: OrderEntity, val tasks: ToDoList) : EventTaskOrders()
