/*
 * Carries one message type plus an optional order and location, both defaulting to null.
 */
package com.oblania.wikimenu.domine.notify

data class Notify(
    val typeMessage: TypeMessage,
    val order: String? = null,
    val location: String? = null
)
