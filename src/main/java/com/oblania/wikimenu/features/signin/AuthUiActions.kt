/*
 * Event telling the view which role and action to show, and whether selection applied.
 */
package com.oblania.wikimenu.features.signin

import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.Action

data class AuthUiActions(
    val view: AppView,
    val action: Action,
    val selectAction: Boolean
) : AuthEvents()
