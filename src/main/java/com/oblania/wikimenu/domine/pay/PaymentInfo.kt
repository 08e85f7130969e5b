/*
 * Optional payment details; each field is nullable and defaults to null.
 */
package com.oblania.wikimenu.domine.pay

data class PaymentInfo(
    val cashChange: Boolean? = null,
    val showAfterAccept: Boolean? = null,
    val message: String? = null,
    val key: String? = null,
    val link: String? = null
)
