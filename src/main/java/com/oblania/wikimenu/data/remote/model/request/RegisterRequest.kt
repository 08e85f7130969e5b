package com.oblania.wikimenu.data.remote.model.request

/**
 * Sign-up body for /auth/local/register; name is the user name the account gets.
 */
data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String
)
