/*
 * Holds an email plus optional login fields; any field not given defaults to an empty string.
 */
package com.oblania.wikimenu.domine.user

data class Credentials(
    val email: String,
    val password: String = "",
    val auth: String = "",
    val accessToken: String = "",
    val provider: String = ""
)
