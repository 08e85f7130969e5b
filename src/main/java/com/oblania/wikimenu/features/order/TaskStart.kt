/*
 * A single-field EventTaskOrders data class carrying a to-do list, compared by value.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskStart(val tasks: ToDoList) : EventTaskOrders()
