/*
 * Event pairing a LocationEntity with its TeamEntity, as one TeamEventsSettings case.
 */
package com.oblania.wikimenu.features.location.team

import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.team.TeamEntity

data class TeamEvent(val location: LocationEntity, val team: TeamEntity) :
    TeamEventsSettings()
