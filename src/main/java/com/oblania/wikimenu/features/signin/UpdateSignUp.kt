/*
 * Holds the three sign-up form fields: email, password and the password confirmation.
 */
package com.oblania.wikimenu.features.signin

data class UpdateSignUp(val email: String, val password: String, val confirm: String)
