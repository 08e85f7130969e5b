/*
 * Event that wraps one order, typed as an EventEditOrder subtype.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity

class OrderPushed(val order: OrderEntity):EventEditOrder()
