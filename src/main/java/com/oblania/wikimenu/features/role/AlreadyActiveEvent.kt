/*
 * Event that carries a list of members, one of the TeamEvent variants.
 */
package com.oblania.wikimenu.features.role

import com.oblania.wikimenu.domine.team.MemberEntity

data class AlreadyActiveEvent(
    val members: List<MemberEntity>
) : TeamEvent()
