/*
 * Pairs a required team role with an optional code that defaults to null.
 */
package com.oblania.wikimenu.data.remote.model.team

import com.oblania.wikimenu.domine.team.TeamRole

data class PutInviteToken(
    val code: String? = null,
    val role: TeamRole,
)
