/*
 * Holds a client's required id, with optional name, phone and message that default to null.
 */
package com.oblania.wikimenu.features.order.model

data class ClientInfoRemote(
    val id: String,
    val name: String? = null,
    val phone: String? = null,
    val message: String? = null
)
