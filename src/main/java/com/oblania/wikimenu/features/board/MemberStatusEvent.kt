/*
 * Board event carrying two lists of team locations: invitations and pauses.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.team.TeamLocationEntity

class MemberStatusEvent(val invitations: List<TeamLocationEntity>, val pauses: List<TeamLocationEntity>): BoardEvent()
