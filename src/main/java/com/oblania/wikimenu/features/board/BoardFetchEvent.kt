/*
 * Board event holding the fetched user, team locations, two location filter lists, the computed
 * display and the role.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp

class BoardFetchEvent(
    val user : UserApp,
    val locations: List<TeamLocationEntity>,
    val filterLocations: List<FilterLocation>,
    val filterNewOrder: List<FilterLocation>,
    val display: BoardDisplay,
    val role: TeamRole
) : BoardEvent()
