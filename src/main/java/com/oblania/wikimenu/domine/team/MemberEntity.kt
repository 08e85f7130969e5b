/*
 * Full member record: the shared member fields go to the parent class, plus an optional team, an
 * optional current store and a required list of stores.
 */
package com.oblania.wikimenu.domine.team

data class MemberEntity(
    override val id: String,
    override val user: String,
    override val username: String,
    override val role: TeamRole,
    override val status: StatusMember,
    override val fleetLocation: String?,
    val team: TeamInfoEntity? = null,
    val location: StoreInfoEntity? = null,
    val locations: List<StoreInfoEntity>
): MemberInfoEntity(id, user, username, role, status, fleetLocation)
