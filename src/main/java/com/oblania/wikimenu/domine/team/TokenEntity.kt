/*
 * Carries a JWT string together with member, team and location identifiers.
 */
package com.oblania.wikimenu.domine.team

data class TokenEntity(
    val memberId: String,
    val teamId: String,
    val location: String,
    val jwt: String,
)
