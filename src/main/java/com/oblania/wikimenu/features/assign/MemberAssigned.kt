/*
 * Event carrying the member that was just assigned.
 */
package com.oblania.wikimenu.features.assign

import com.oblania.wikimenu.domine.team.MemberInfoEntity

data class MemberAssigned(val member: MemberInfoEntity) : EventMembers()
