package com.oblania.wikimenu.domine

/**
 *
 * @param password Is use in local auth.
 *
 * @param auth Token who is returned by the server when you are register.
 * The server will use this token to keep the session active.
 *
 * @param accessToken This use as param in post/get requet to the server.
 * This is use in the header of petition.
 *
 */
data class Credentials(
    val email: String,
    val password: String = "",
    val auth: String = "",
    val accessToken: String = "",
    val provider: String = ""
)
