/*
 * Pairs an app user with the credentials held for that user.
 */
package com.oblania.wikimenu.domine.user

data class AuthData(
    val user: UserApp,
    val credentials: Credentials
)
