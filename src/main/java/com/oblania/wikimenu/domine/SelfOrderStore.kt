/*
 * Self-order store settings: inactive by default, with a token from getToken(32) computed whenever
 * no token is passed in.
 */
package com.oblania.wikimenu.domine

import com.oblania.wikimenu.domine.common.getToken

data class SelfOrderStore(
    val active: Boolean = false,
    val token: String = getToken(32),
    val disableTokenValidation: Boolean = false,
    val points: Int = 5,
)
