/*
 * Wraps a nullable user, so a missing user is a valid status.
 */
package com.oblania.wikimenu.features.home

import com.oblania.wikimenu.domine.user.UserApp

data class SignStatus(val user: UserApp?)
