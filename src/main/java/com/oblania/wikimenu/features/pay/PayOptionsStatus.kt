/*
 * Three named states: payments disabled, active, or without online orders.
 */
package com.oblania.wikimenu.features.pay

enum class PayOptionsStatus {
    DISABLE,
    ACTIVE,
    NOT_ONLINE_ORDERS
}
