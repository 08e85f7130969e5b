package com.oblania.wikimenu.features.pay

/**
 * Says which fields the method requires and were left empty.
 */
data class PayErrorRequiredFields(
    val message: Boolean,
    val key: Boolean,
    val link: Boolean
) : PayInstructionsEvents()
