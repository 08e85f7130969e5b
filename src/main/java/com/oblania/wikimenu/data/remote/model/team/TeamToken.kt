/*
 * Ties a JWT string to one member, one team and one location.
 */
package com.oblania.wikimenu.data.remote.model.team

data class TeamToken(
    val memberId: String,
    val teamId: String,
    val location: String,
    val jwt: String
)
