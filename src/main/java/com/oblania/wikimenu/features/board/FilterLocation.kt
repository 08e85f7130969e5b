/*
 * Pairs a team location with whether it is checked in the filter.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.team.TeamLocationEntity

data class FilterLocation(
    val location: TeamLocationEntity,
    val isChecked: Boolean
)
