/*
 * Describes one team member with a required id, role and status, plus optional user, team and
 * location details.
 */
package com.oblania.wikimenu.data.remote.model.team

import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole

/**
 * Has both a single location and a location list; either may be null.
 */
data class Member(
    val id: String,
    val role: TeamRole,
    val status: StatusMember,
    val user: UserInfo? = null,
    val team: TeamInfo? = null,
    val location: StoreInfo? = null,
    val locations: List<StoreInfo>? = null,
    val fleetLocation: String? = null
)
