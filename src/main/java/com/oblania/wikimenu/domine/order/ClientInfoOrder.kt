/*
 * Groups an order's client details. Only id is required, and the other fields default to null.
 */
package com.oblania.wikimenu.domine.order

import com.oblania.wikimenu.domine.locale.LocalPhone

data class ClientInfoOrder(
    val id: String,
    val name: String? = null,
    val message: String? = null,
    val phone: LocalPhone? = null
)
