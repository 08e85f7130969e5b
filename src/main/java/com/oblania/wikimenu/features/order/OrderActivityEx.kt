/*
 * Converts an order member into team member info. It parses the role and status strings with enum
 * valueOf, which throws IllegalArgumentException for a name that matches no constant.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.EntityOrderMember
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamRole

fun EntityOrderMember.toMemberInfoEntity(): MemberInfoEntity {
    return MemberInfoEntity(
        id,
        user,
        username,
        role = TeamRole.valueOf(role),
        status = StatusMember.valueOf(status),
        fleetLocation = fleetLocation
    )
}
