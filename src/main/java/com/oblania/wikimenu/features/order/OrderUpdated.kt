/*
 * Edit-order event carrying the OrderEntity after it was updated.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity

class OrderUpdated(val order: OrderEntity) : EventEditOrder()
