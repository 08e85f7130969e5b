/*
 * Declares the credentials contract: four read-only strings, host, user, email and password.
 */
package com.oblania.wikimenu.stubs

interface AuthSettings {
    val host: String
    val user: String
    val email: String
    val password: String
}
