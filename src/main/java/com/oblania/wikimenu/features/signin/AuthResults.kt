/*
 * Event carrying a sign-in outcome, a user or an error, with the action to continue.
 */
package com.oblania.wikimenu.features.signin

import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.ui.Action

data class AuthResults(
    val error: ErrorData? = null,
    val userApp: UserApp? = null,
    val action: Action
) : AuthEvents()
