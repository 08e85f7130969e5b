/*
 * Holds an option's ids, name and price, with counter starting at zero.
 */
package com.oblania.wikimenu.features.order.model

data class OptionRemote(
    val additionUid: Long,
    val uid: Long,
    val name: String,
    val price: Float,
    val counter: Int = 0
)
