/*
 * Database form of an order item; price is kept as a String and uid as a Long.
 */
package com.oblania.wikimenu.data.remote.model.rt

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class OrderItemRt(
    val uid: Long? = null,
    val counter: Int? = null,
    val name: String? = null,
    val price: String? = null
)
