/*
 * Declares suspend operations on teams and their members, covering membership changes (inviting
 * directly or by token, accepting, updating and removing members) and lookups by team, user,
 * location or role. Most membership changes return a list of MemberEntity, while the invite calls
 * return the TeamEntity and createToken returns a TokenEntity.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.TeamEntity
import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.TokenEntity
import com.oblania.wikimenu.domine.team.UpdateMember
import com.oblania.wikimenu.domine.user.UserApp

interface TeamRepository {
    @Deprecated("The client do not creates teams anymore")
    suspend fun create(locationId: String): TeamEntity
    suspend fun delete(teamId: String): List<MemberEntity>
    suspend fun invite(update: InviteMember): TeamEntity
    suspend fun inviteToken(update: InviteMember): TeamEntity
    suspend fun createToken(update: InviteMember): TokenEntity
    suspend fun accept(memberId: String, mute: Boolean = false): List<MemberEntity>
    suspend fun updateMember(update: UpdateMember): List<MemberEntity>
    suspend fun deleteMember(memberId: String): List<MemberEntity>

    suspend fun fetchTeamMembers(teamId: String): List<MemberEntity>
    suspend fun fetchMembersByUser(userId: String): List<MemberEntity>

    suspend fun fetchByLocation(locationId: String): TeamEntity
    /**
     * The role is nullable here, unlike in fetchInvitationsByRole, so callers may pass null.
     */
    suspend fun fetchLocationsByRole(userId: String, role: TeamRole?): List<TeamLocationEntity>
    suspend fun fetchInvitationsByRole(userId: String, role: TeamRole): List<MemberEntity>

    suspend fun findMemberList(
        user: UserApp,
        members: List<MemberInfoEntity>
    ): List<MemberInfoEntity>
}
