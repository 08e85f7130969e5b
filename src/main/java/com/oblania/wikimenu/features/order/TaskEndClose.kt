/*
 * Holds a to-do list and the confirmDialog flag as an EventTaskOrders value.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskEndClose(val tasks: ToDoList, val confirmDialog: Boolean) : EventTaskOrders()
