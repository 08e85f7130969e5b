/*
 * An EventMembers subtype that, like MemberSelected, holds one member entity.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.domine.team.MemberInfoEntity

data class MemberUnassigned(val member: MemberInfoEntity): EventMembers()
