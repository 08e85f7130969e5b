/*
 * Holds a user's email, id and username, with gallery and view optional.
 */
package com.oblania.wikimenu.domine

data class UserApp(
    val email: String,
    val id: String,
    val username: String,
    val gallery: String? = null,
    val view: String? = null
)
