/*
 * Bundles the app user with the credentials used to authenticate them.
 */
package com.oblania.wikimenu.domine

data class AuthData(
    val user: UserApp,
    val credentials: Credentials
)
