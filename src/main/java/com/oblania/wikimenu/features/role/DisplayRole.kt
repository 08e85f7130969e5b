/*
 * Pairs a multi-team flag with the team role to filter by; TeamMembersEvent carries it.
 */
package com.oblania.wikimenu.features.role

import com.oblania.wikimenu.domine.team.TeamRole

data class DisplayRole(
    val multiTeam: Boolean,
    val filterRole: TeamRole,
)
