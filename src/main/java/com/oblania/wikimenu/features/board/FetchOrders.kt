/*
 * List event carrying one page of orders, whether more pages follow, the view, the multi-location
 * flag and both filter lists.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.user.AppView

data class FetchOrders(
    val list: List<OrderEntity>,
    val page: Int,
    val more: Boolean,
    val view: AppView,
    val multiLocation: Boolean,
    val filterByLocations: List<FilterLocation>,
    val filterByTime: List<FilterTime>,
): OrderListEvent()
