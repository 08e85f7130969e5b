/*
 * Lists the states an order can move through, each paired with a string value.
 */
package com.oblania.wikimenu.features.order

enum class OrderStatus(val value: String) {
    NEW("new"),
    TODO("todo"),
    DOING("doing"),
    DONE("done"),
    DELIVERING("delivering"),
    DELIVERED("delivered"),
    REJECTED("completed")
}
