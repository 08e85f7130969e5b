/*
 * A data class implementing OrderKey with a single key string.
 */
package com.oblania.wikimenu.features.order

data class OrderInfo(override val key: String = "") : OrderKey
