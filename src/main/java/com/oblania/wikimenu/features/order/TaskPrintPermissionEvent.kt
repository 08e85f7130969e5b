/*
 * Wraps a to-do list and an order in an EventEditOrder without data-class equality.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.features.order.model.ToDoList

class TaskPrintPermissionEvent(val list: ToDoList, val order: OrderEntity) : EventEditOrder()
