/*
 * Holds a reset code and new password; the confirmation defaults to the given password.
 */
package com.oblania.wikimenu.data.remote.model.request

data class ResetPasswordRequest(
    val code: String,
    val password: String,
    val passwordConfirmation: String = password
)
