/*
 * Holds an email address with its access token, both as strings.
 */
package com.oblania.wikimenu.domine.user

data class AuthDataServer(
    val email: String,
    val accessToken: String
)
