/*
 * Carries a TeamRole as a TeamEventsSettings case, compared by value.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.team.TeamRole

data class InvalidRole(val role: TeamRole) : TeamEventsSettings()
