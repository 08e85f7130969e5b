/*
 * Kanban event bundling the user, the orders, the location filters and a BoardRtEvent.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.user.UserApp

class OrderChangeEvent(
    val user: UserApp, val list: List<OrderEntity>, val filterByLocation: List<FilterLocation>, val event: BoardRtEvent
): KanbanEvent()
