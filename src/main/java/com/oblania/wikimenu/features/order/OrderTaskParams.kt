/*
 * Flags choosing which task lists fetch loads; both default to off.
 */
package com.oblania.wikimenu.features.order

data class OrderTaskParams(
    val enableAccept: Boolean = false,
    val enableCreate: Boolean = false,

    )
