/*
 * Pairs a jwt string with a UserLogin value and holds no logic.
 */
package com.oblania.wikimenu.data.remote.model

import com.oblania.wikimenu.data.remote.model.user.UserLogin

data class Login(
    val jwt: String,
    val user: UserLogin
)
