/*
 * Wraps a set of payment entities with an active flag and version.
 */
package com.oblania.wikimenu.domine.pay

data class PaymentOptions(
    val active: Boolean = false,
    val payMethods: Set<PaymentEntity>? = null,
    val version: Int? = null
) {
    companion object {
        const val VERSION = 1
    }
}
