/*
 * Auth event that carries an AppView together with the Action to perform.
 */
package com.oblania.wikimenu.features.signin

import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action

data class AuthLocalEvent(
    val view: AppView,
    val action: Action,
) : AuthEvents()
