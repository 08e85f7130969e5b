/*
 * Carries a single success flag and has no other fields or behaviour.
 */
package com.oblania.wikimenu.data.remote.model

data class Forgot(
    val ok: Boolean
)
