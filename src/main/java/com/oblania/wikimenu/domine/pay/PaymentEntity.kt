/*
 * Data-class Payment in which every field but id defaults to null, so by default getDisplayLabel
 * returns id.
 */
package com.oblania.wikimenu.domine.pay

data class PaymentEntity(
    override val id: String,
    override val name: String? = null,
    override val displayName: String? = null,
    override val iconUrl: String? = null,
    override val paymentInfo: PaymentInfo? = null,
) : Payment
