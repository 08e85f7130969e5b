/*
 * Event carrying the TeamRole the user selected, as an InviteEventsSettings case.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.team.TeamRole

data class SelectedTeamRole(val teamRole: TeamRole) : InviteEventsSettings()
