/*
 * Team data with optional owner, name and members, plus locations and a lookup for an invited
 * member by role.
 */
package com.oblania.wikimenu.domine.team

data class TeamEntity(
    val id: String,
    val owner: String? = null,
    val members: List<MemberInfoEntity>? = emptyList(),
    val name: String? = null,
    val locations: List<StoreInfoEntity>
){
    fun getInvitedRole(role: TeamRole) : MemberInfoEntity?{
        members?.forEach {
            // The first match wins; a null or empty members list returns null.
            if (it.role == role && it.status == StatusMember.INVITED) return it
        }
        return null
    }

}
