/*
 * Invite settings event that carries the TeamEntity it reports about.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.team.TeamEntity

data class IsInvited(val team: TeamEntity) : InviteEventsSettings()
