package com.oblania.wikimenu.data.remote.model.request

/**
 * Asks for a reset code to be sent to this email.
 */
data class ForgotPasswordRequest(
    val email: String
)
