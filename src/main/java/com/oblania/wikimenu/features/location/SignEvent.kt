/*
 * Carries an optional user, null by default, together with the muteHelp flag.
 */
package com.oblania.wikimenu.features.location

import com.oblania.wikimenu.domine.user.UserApp

data class SignEvent(
    val user: UserApp? = null,
    val muteHelp:Boolean
)
