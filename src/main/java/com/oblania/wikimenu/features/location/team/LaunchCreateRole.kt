package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.team.TeamRole

/**
 * Team settings event carrying the location id, team id and role for LaunchCreateRole.
 */
data class LaunchCreateRole(
		val locationId: String,
		val teamId: String,
		val role: TeamRole
) : TeamEventsSettings()
