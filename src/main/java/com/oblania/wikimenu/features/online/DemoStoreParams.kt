/*
 * Holds a location id and three demo flags together as one immutable value.
 */
package com.oblania.wikimenu.features.online

data class DemoStoreParams(
    val locationId: String,
    val demoInfo: Boolean,
    val demoPay: Boolean,
    val demoFees: Boolean,
)
