/*
 * Pairs an order with a flag saying whether it is checked.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.order.OrderEntity

data class ItemOrderClean(val order: OrderEntity, val checked: Boolean)
