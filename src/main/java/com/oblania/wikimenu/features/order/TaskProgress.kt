/*
 * Wraps only a to-do list in an EventTaskOrders data class.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskProgress(val tasks: ToDoList) : EventTaskOrders()
