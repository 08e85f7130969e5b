/*
 * Content setup for the task progress sheet: loads the given task list into the sheet and returns
 * that same list.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList
import com.oblania.wikimenu.features.order.view.TaskProgressSheetDialog

internal class TaskExecutionSetup(private val tasks: ToDoList) :
    (TaskProgressSheetDialog) -> ToDoList {
    override fun invoke(it: TaskProgressSheetDialog): ToDoList {
        it.setUpdateTasks(tasks)
        return tasks
    }
}
