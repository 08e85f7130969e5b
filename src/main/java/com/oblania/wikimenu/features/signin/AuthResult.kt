/*
 * Sign-in screen state: active, button and forgot flags, optional user and action, all defaulted.
 */
package com.oblania.wikimenu.features.signin

import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.ui.Action

data class AuthResult(
    val active: Boolean = false,
    val button: Boolean = false,
    val user: UserApp? = null,
    val forgot: Boolean = false,
    val action: Action? = null
)
