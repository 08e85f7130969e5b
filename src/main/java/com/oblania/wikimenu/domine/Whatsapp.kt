/*
 * Immutable WhatsApp settings: an optional local phone, a label, and flags that default to false.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.locale.LocalPhone

data class Whatsapp(
    val phone: LocalPhone? = null,
    val active: Boolean = false,
    val open: Boolean = false,
    val label: String = "",
    val textTicket: Boolean = false
)
