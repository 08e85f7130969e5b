package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList

/**
 * Event carrying the task list to run when orders start.
 */
data class OrderStartTasks(
        val tasks: ToDoList
):EventOrders()
