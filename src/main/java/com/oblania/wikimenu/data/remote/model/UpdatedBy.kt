/*
 * Immutable user account record with identity, names, active and blocked flags, token strings, and
 * roles kept as plain strings.
 */
package com.oblania.wikimenu.data.remote.model

data class UpdatedBy(
    val blocked: Boolean,
    val email: String,
    val firstname: String,
    val id: String,
    val isActive: Boolean,
    val lastname: String,
    val password: String,
    val registrationToken: String,
    val resetPasswordToken: String,
    val roles: List<String>,
    val username: String
)
