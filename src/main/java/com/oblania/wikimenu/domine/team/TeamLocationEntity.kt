/*
 * A team location with its type, plus a member's status, role and observer flag.
 */
package com.oblania.wikimenu.domine.team

import com.oblania.wikimenu.domine.LocationType

data class TeamLocationEntity (
    val id: String,
    val name: String,
    val type : LocationType,
    val memberStatus: StatusMember,
    val memberRole : TeamRole,
    val memberObserver: Boolean,)
