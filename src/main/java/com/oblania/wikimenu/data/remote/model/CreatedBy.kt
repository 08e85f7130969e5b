/*
 * The account record behind Container.created_by, holding identity, status flags, roles and
 * credential fields, none of them nullable or defaulted.
 */
package com.oblania.wikimenu.data.remote.model

data class CreatedBy(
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
