/*
 * Payment settings whose fields are all nullable and default to null, so a caller may omit any of
 * them.
 */
package com.oblania.wikimenu.data.remote.model.location

data class PayInfoRemote(
    val cashChange: Boolean? = null,
    val showAfterAccept: Boolean? = null,
    val message: String? = null,
    val key: String? = null,
    val link: String? = null
)
