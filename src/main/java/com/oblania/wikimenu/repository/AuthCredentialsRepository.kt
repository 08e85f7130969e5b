/*
 * Supplies stored login credentials, or null when none are available.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.user.Credentials

interface AuthCredentialsRepository {

    fun getCredentials(): Credentials?

}
