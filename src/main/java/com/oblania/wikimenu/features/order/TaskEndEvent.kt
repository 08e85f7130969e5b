/*
 * A plain EventEditOrder class holding a to-do list and an order, so instances compare by
 * reference.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.features.order.model.ToDoList

class TaskEndEvent(val list: ToDoList, val order: OrderEntity) : EventEditOrder()
