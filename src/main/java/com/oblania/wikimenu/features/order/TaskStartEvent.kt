/*
 * A plain EventEditOrder class holding just a to-do list, with reference equality.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.features.order.model.ToDoList

class TaskStartEvent(val list: ToDoList) : EventEditOrder()
