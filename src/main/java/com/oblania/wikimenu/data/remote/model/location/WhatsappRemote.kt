/*
 * Holds WhatsApp contact settings; only phone is nullable, and each flag defaults to false.
 */
package com.oblania.wikimenu.data.remote.model.location

data class WhatsappRemote(
    val phone: String? = null,
    val active: Boolean = false,
    val open: Boolean = false,
    val label: String = "",
    val textTicket: Boolean = false,
)
