/*
 * Immutable record pairing a required role id and role with an optional mute flag.
 */
package com.oblania.wikimenu.features.order.model

data class PutAssignOrder(
    val roleId: String,
    val role: String,
    val mute: Boolean? = null,
)
