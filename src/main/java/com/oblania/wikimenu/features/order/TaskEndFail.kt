/*
 * Bundles a to-do list with a StatusTask in an EventTaskOrders data class.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.StatusTask
import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskEndFail(val tasks: ToDoList, val status: StatusTask) : EventTaskOrders()
