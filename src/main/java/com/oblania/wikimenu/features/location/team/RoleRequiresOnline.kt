package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.team.TeamRole

/**
 * Team settings event that carries only the TeamRole it concerns.
 */
data class RoleRequiresOnline(
		val role: TeamRole
) : TeamEventsSettings()
