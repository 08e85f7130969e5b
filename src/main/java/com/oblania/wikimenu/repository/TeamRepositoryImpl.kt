/*
 * Implements the team repository by forwarding each team and member operation to
 * TeamRemoteDataSource on the IO dispatcher. Create and delete pass their id through checkId
 * before the remote call. A few methods add logic on top of the remote results. Invitations are
 * filtered by status and role, and member lists are narrowed according to the caller's role.
 * Fetching a team by location creates the team when the remote reports it as not found, and
 * findMemberList reaches that path for fleet members.
 */
package com.oblania.wikimenu.repository

import com.oblania.wikimenu.data.remote.RemoteLocationDataSource
import com.oblania.wikimenu.data.remote.TeamRemoteDataSource
import com.oblania.wikimenu.domine.LocationEntity
import com.oblania.wikimenu.domine.checkId
import com.oblania.wikimenu.domine.error.ErrorData
import com.oblania.wikimenu.domine.error.ErrorService
import com.oblania.wikimenu.domine.team.AcceptMember
import com.oblania.wikimenu.domine.team.InviteMember
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.TeamEntity
import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.TokenEntity
import com.oblania.wikimenu.domine.team.UpdateMember
import com.oblania.wikimenu.domine.team.isAdminDelivery
import com.oblania.wikimenu.domine.user.UserApp
import com.oblania.wikimenu.ui.LogHelper

import java.util.LinkedHashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRepositoryImpl(
    private val remoteDataSource: TeamRemoteDataSource,
    private val remoteLocation: RemoteLocationDataSource
) : TeamRepository {
    private val locations: MutableSet<LocationEntity> = LinkedHashSet()
    private val log = LogHelper("TeamRepository")

    override suspend fun create(locationId: String): TeamEntity = withContext(Dispatchers.IO) {
        checkId(locationId)
        remoteDataSource.create(locationId)
    }

    override suspend fun delete(teamId: String): List<MemberEntity> = withContext(Dispatchers.IO) {
        checkId(teamId)
        remoteDataSource.delete(teamId)
    }

    override suspend fun invite(update: InviteMember): TeamEntity = withContext(Dispatchers.IO) {
        remoteDataSource.invite(update)
    }

    override suspend fun inviteToken(update: InviteMember): TeamEntity =
        withContext(Dispatchers.IO) {
            remoteDataSource.inviteToken(update)
        }

    override suspend fun createToken(update: InviteMember): TokenEntity =
        withContext(Dispatchers.IO) {
            remoteDataSource.createToken(update)
        }

    override suspend fun fetchTeamMembers(teamId: String): List<MemberEntity> =
        withContext(Dispatchers.IO) {
            remoteDataSource.fetchTeamMembers(teamId)
        }

    override suspend fun accept(memberId: String, mute: Boolean): List<MemberEntity> =
        withContext(Dispatchers.IO) {
            // The member id and mute flag are wrapped into one AcceptMember request, and the
            // refreshed member list from the remote is returned.
            remoteDataSource.accept(AcceptMember(memberId, mute))
        }

    override suspend fun updateMember(update: UpdateMember): List<MemberEntity> =
        withContext(Dispatchers.IO) {
            remoteDataSource.updateMember(update)
        }

    override suspend fun deleteMember(memberId: String): List<MemberEntity> =
        withContext(Dispatchers.IO) {
            remoteDataSource.deleteMember(memberId)
        }

    override suspend fun fetchMembersByUser(userId: String): List<MemberEntity> =
        withContext(Dispatchers.IO) {
            remoteDataSource.fetchMembersByUser(userId)
        }

    override suspend fun fetchLocationsByRole(
        userId: String,
        role: TeamRole?
    ): List<TeamLocationEntity> = withContext(Dispatchers.IO) {
        // The role is sent as its lowercased enum name, so TeamRole.ADMIN becomes "admin". A null
        // role is passed on as null.
        remoteDataSource.fetchLocationsByRole(userId, role?.name?.lowercase())
    }

    override suspend fun fetchInvitationsByRole(userId: String, role: TeamRole): List<MemberEntity> {
        return withContext(Dispatchers.IO) {
            val members = remoteDataSource.fetchMembersByUser(userId)
            // Admins look up invitations sent to fleet members
            val memberRole = if(role == TeamRole.ADMIN) TeamRole.FLEET else role
            // Only INVITED entries with the mapped role remain. An ADMIN caller gets the INVITED
            // FLEET entries, and a COURIER caller gets the INVITED COURIER entries. An empty list
            // from the remote yields an empty result.
            members.filter {
                it.status == StatusMember.INVITED && it.role == memberRole
            }
        }
    }

    override suspend fun findMemberList(
        user: UserApp,
        members: List<MemberInfoEntity>
    ): List<MemberInfoEntity> = withContext(Dispatchers.IO) {
        // The user must appear in the given list. Otherwise checkNotNull throws
        // IllegalStateException before any role check.
        val currentMember = checkNotNull(members.firstOrNull { it.user == user.id })

        if (currentMember.role.isAdminDelivery()) {
            // Admin-delivery callers are answered from the supplied list alone, with every COURIER
            // and FLEET entry kept.
            return@withContext members.filter {
                it.role == TeamRole.COURIER || it.role == TeamRole.FLEET
            }
        }

        // Every caller who is neither admin-delivery nor fleet ends here with an exception.
        if (!currentMember.isFleet()) {
            throw RuntimeException("Only admin or fleet can receive the list  in this team")
        }

        // A fleet member without a fleetLocation fails here with IllegalStateException. The
        // couriers then come from the team at that location rather than from the supplied list.
        val fleetLocation = checkNotNull(currentMember.fleetLocation)
        val team = fetchByLocation(fleetLocation)
        // When the fetched team has null members, the result is an empty list.
        return@withContext team.members?.filter { it.role == TeamRole.COURIER } ?: emptyList()

    }

    override suspend fun fetchByLocation(locationId: String): TeamEntity =
        withContext(Dispatchers.IO) {
            try {
                // Only an ErrorService whose code is NOT_FOND triggers team creation. Other
                // ErrorService codes are rethrown, and other exception types pass through
                // uncaught. This means a lookup for a new location can create its team as a side
                // effect.
                remoteDataSource.findByLocation(locationId)
            } catch (service: ErrorService) {
                // No team yet for this location: create one
                if (service.error.code == ErrorData.NOT_FOND) {
                    return@withContext remoteDataSource.create(locationId)
                }
                throw service
            }
        }
}
