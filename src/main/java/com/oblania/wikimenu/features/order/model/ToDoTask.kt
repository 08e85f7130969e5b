/*
 * Immutable task entry where only id and status are required, and the other fields default to
 * false, 0 or null.
 */
package com.oblania.wikimenu.features.order.model

data class ToDoTask(
    val id: ActionTask,
    val status: StatusTask,
    val finished: Boolean = false,
    val failData: Int = 0,
    val actions: Any? = null,
)
