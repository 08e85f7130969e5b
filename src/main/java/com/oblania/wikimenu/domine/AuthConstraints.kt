/*
 * Groups the length limits for email, password and reset-code inputs.
 */
package com.oblania.wikimenu.domine

data class AuthConstraints(
    val maxEmail: Int,
    val maxPassword: Int,
    val minPassword: Int,
    val maxResetCode: Int
)
