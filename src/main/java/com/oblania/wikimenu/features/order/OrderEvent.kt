/*
 * Pairs a list of orders with an integer event code that defaults to zero.
 */
package com.oblania.wikimenu.features.order

data class OrderEvent(val list: List<OrderEntity>, val event: Int = 0)
