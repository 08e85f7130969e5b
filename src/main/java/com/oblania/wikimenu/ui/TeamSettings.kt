package com.oblania.wikimenu.ui

import com.oblania.wikimenu.domine.team.TeamEntity

/**
 * Team part of the location settings; team is null while the location has none.
 */
data class TeamSettings(val team: TeamEntity?)
