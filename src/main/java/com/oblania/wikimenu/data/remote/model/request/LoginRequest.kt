/*
 * Pairs an identifier string with a password string as one immutable value.
 */
package com.oblania.wikimenu.data.remote.model.request

data class LoginRequest(
    val identifier: String,
    val password: String
)
