/*
 * Pairs a required team role with an optional user, email and mute flag.
 */
package com.oblania.wikimenu.data.remote.model.team

import com.oblania.wikimenu.domine.team.TeamRole

data class PutInviteMember(
    val user: String? = null,
    val email: String? = null,
    val role: TeamRole,
    val mute: Boolean? = null,
)
