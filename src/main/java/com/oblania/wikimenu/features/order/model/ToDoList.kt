package com.oblania.wikimenu.features.order.model

data class ToDoList(var tasks: Set<ToDoTask>) {

    fun hasTask(action: ActionTask): Boolean = tasks.any { it.id == action }

    fun getTask(action: ActionTask): ToDoTask? = tasks.firstOrNull { it.id == action }

    fun remove(action: ActionTask) {
        tasks = tasks.filter { it.id != action }.toSet()
    }

    fun update(
        action: ActionTask,
        status: StatusTask,
        finished: Boolean = false,
        fail: Int = 0,
        data: Any? = null,
    ) {
        // An unknown action is ignored here, not added.
        if (!hasTask(action)) return
        remove(action)
        // The removal drops every task with this id, so only this one remains.
        add(action, status, finished, fail, data)
    }

    fun add(
        action: ActionTask,
        status: StatusTask = StatusTask.TODO,
        finished: Boolean = false,
        fail: Int = 0,
        data: Any? = null,
    ) {
        val list = tasks.toMutableList()
        // Set equality compares every field, so adding an existing id with another status keeps
        // both entries.
        list.add(
            ToDoTask(
                id = action,
                status = status,
                finished = finished,
                failData = fail,
                actions = data,
            ),
        )
        tasks = list.toSet()
    }

    fun clear() {
        tasks = setOf()
    }

    /**
     * This is true for an empty list or for one holding only finish actions.
     */
    val isFinished: Boolean
        get() = tasks
            .filter { it.id != ActionTask.FINISH_APP && it.id != ActionTask.FINISH }
            .all { it.finished }

    fun hasFails(): Boolean = tasks
        .filter { it.id != ActionTask.FINISH_APP && it.id != ActionTask.FINISH }
        .any { it.status == StatusTask.FAIL }
}
