/*
 * Wraps the MenuApi team endpoints so that callers receive domain entities instead of remote
 * models. Each method builds a new CallService, registers a mapper with onResultMap, and passes
 * the API call to request, whose mapped value it returns. Only the three invitation methods also
 * register onErrorMap with toErrorInvite.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.model.team.PutAcceptMember
import com.oblania.wikimenu.data.remote.model.team.PutInviteMember
import com.oblania.wikimenu.data.remote.model.team.PutInviteToken
import com.oblania.wikimenu.data.remote.model.team.PutStatusMember
import com.oblania.wikimenu.data.remote.model.team.PostTeam
import com.oblania.wikimenu.data.remote.model.team.Member
import com.oblania.wikimenu.data.remote.model.team.Team
import com.oblania.wikimenu.data.remote.model.team.TeamLocation
import com.oblania.wikimenu.data.remote.model.team.TeamToken
import com.oblania.wikimenu.domine.team.AcceptMember
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.TeamEntity
import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TokenEntity
import com.oblania.wikimenu.domine.team.UpdateMember
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Gson is used only by the invitation methods, to parse error bodies.
 */
class TeamRemoteDataSource @Inject constructor(
    private val service: MenuApi,
    private val gson: Gson
) {
    /**
     * The location id is sent in the PostTeam body, not in the path.
     */
    fun create(locationId: String): TeamEntity = CallService<Team, TeamEntity>()
        .onResultMap { it.toTeamEntity() }
        .request(service.postTeam(PostTeam(locationId)))

    /**
     * Maps members the same way as fetchMembersByUser; the only difference is that this call is
     * scoped by team id rather than user id.
     */
    fun fetchTeamMembers(teamId: String): List<MemberEntity> = CallService<List<Member>, List<MemberEntity>>()
        .onResultMap { it.toListMember() }
        .request(service.getTeamMembers(teamId))

    fun fetchMembersByUser(userId: String): List<MemberEntity> = CallService<List<Member>, List<MemberEntity>>()
        .onResultMap { it.toListMember() }
        .request(service.getUserMembers(userId))

    /**
     * A null role is sent as "all", so fetchLocationsByRole("u1") asks for the same data as
     * passing role "all"; each TeamLocation is mapped on its own.
     */
    fun fetchLocationsByRole(userId: String, role: String? = null): List<TeamLocationEntity> = CallService<List<TeamLocation>, List<TeamLocationEntity>>()
        .onResultMap { it.map { item -> item.toEntity() } }
        .request(service.getLocationsByRole(userId, role ?: "all"))

    fun findByLocation(locationId: String): TeamEntity = CallService<Team, TeamEntity>()
        .onResultMap { it.toTeamEntity() }
        .request(service.findTeamByLocation(locationId))

    fun delete(teamId: String): List<MemberEntity> = CallService<List<Member>, List<MemberEntity>>()
        .onResultMap { it.toListMember() }
        .request(service.deleteTeam(teamId))

    /**
     * teamId goes in the path and the other InviteMember fields go in the body; failures pass
     * through toErrorInvite.
     */
    fun invite(put: InviteMember): TeamEntity = CallService<Team, TeamEntity>()
        .onErrorMap { it.toErrorInvite(gson) }
        .onResultMap { it.toTeamEntity() }
        .request(
            service.inviteTeam(
                put.teamId,
                PutInviteMember(put.user, put.email, put.role, put.mute)
            )
        )

    /**
     * Unlike invite, this call sends no email or mute value.
     */
    fun inviteToken(put: InviteMember): TeamEntity = CallService<Team, TeamEntity>()
        .onErrorMap { it.toErrorInvite(gson) }
        .onResultMap { it.toTeamEntity() }
        .request(
            service.inviteTokenTeam(
                put.teamId,
                PutInviteToken(put.user, put.role)
            )
        )

    /**
     * Sends only user and role; the teamId field of InviteMember is not used here.
     */
    fun createToken(put: InviteMember): TokenEntity = CallService<TeamToken, TokenEntity>()
        .onErrorMap { it.toErrorInvite(gson) }
        .onResultMap { it.toEntity() }
        .request(
            service.createTokenTeam(PutInviteToken(put.user, put.role))
        )

    /**
     * Addressed by member id, with only the mute flag in the body.
     */
    fun accept(put: AcceptMember): List<MemberEntity> = CallService<List<Member>, List<MemberEntity>>()
        .onResultMap { it.toListMember() }
        .request(
            service.acceptMember(
                put.memberId,
                PutAcceptMember(put.mute)
            )
        )

    /**
     * Sends only the status field of UpdateMember.
     */
    fun updateMember(put: UpdateMember): List<MemberEntity> = CallService<List<Member>, List<MemberEntity>>()
        .onResultMap { it.toListMember() }
        .request(
            service.updateMember(
                put.memberId,
                PutStatusMember(put.status)
            )
        )

    /**
     * Returns the mapped member list from the response.
     */
    fun deleteMember(memberId: String): List<MemberEntity> = CallService<List<Member>, List<MemberEntity>>()
        .onResultMap { it.toListMember() }
        .request(service.deleteMember(memberId))
}
