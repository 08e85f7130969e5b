/*
 * Event holding a team's and location's members and the current one, null when none.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.domine.team.MemberInfoEntity

data class FetchMembers(
        val teamId: String,
        val locationId: String,
        val members: List<MemberInfoEntity>,
        val current: MemberInfoEntity?
) : EventMembers()
