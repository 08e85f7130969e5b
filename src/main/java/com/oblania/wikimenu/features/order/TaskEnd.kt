/*
 * Task-order event holding the to-do list and a confirmation-dialog flag.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList

data class TaskEnd(
    val tasks: ToDoList,
    val confirmDialog: Boolean,
) : EventTaskOrders()
