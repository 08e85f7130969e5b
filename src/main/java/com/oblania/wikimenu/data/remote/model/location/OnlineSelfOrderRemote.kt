/*
 * Deprecated self-order settings; every field is nullable, and all default to null except active,
 * which defaults to false.
 */
package com.oblania.wikimenu.data.remote.model.location

@Deprecated(message = "It has been migrate to selforder")
data class OnlineSelfOrderRemote(
    val active: Boolean? = false,
    val token: String? = null,
    val tables: Int? = null,
    val disableTokenValidation:Boolean? = null
)
