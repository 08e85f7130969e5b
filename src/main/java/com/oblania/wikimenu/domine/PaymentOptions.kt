/*
 * Pairs a set of accepted payment methods with a flag that is inactive by default.
 */
package com.oblania.wikimenu.domine

data class PaymentOptions(
    val active: Boolean = false,
    val methods: Set<PaymentMethod>
)
