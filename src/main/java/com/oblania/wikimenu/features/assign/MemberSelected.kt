/*
 * An EventMembers subtype that carries one member entity, compared by value.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.domine.team.MemberInfoEntity

data class MemberSelected(val member: MemberInfoEntity): EventMembers()
