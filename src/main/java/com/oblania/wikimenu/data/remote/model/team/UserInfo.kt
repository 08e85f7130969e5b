/*
 * A minimal user record holding only an id and a username.
 */
package com.oblania.wikimenu.data.remote.model.team

data class UserInfo(
    val id: String,
    val username: String
)
