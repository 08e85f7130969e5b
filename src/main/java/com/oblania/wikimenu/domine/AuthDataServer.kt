/*
 * Pairs an account email with the access token returned for it.
 */
package com.oblania.wikimenu.domine

data class AuthDataServer(
    val email: String,
    val accessToken: String
)
