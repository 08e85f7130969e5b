/*
 * Event that carries the current user, the display settings and the members to list.
 */
package com.oblania.wikimenu.features.role

import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.user.UserApp

data class TeamMembersEvent(
    val user: UserApp,
    val displayRole: DisplayRole,
    val members: List<MemberEntity>
) : TeamEvent()
