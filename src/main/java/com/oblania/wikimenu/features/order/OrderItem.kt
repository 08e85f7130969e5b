/*
 * One line of an order: item id, quantity, name and price text.
 */
package com.oblania.wikimenu.features.order

data class OrderItem(
    val uid: Long,
    val counter: Int,
    val name: String,
    val price: String
)
