/*
 * Converts remote team models (teams, members, tokens, store info, team locations) into domain
 * entities through extension functions that call one another; for example, Member.toEntity uses
 * TeamInfo.toEntity and the list mappers. Most null nested lists become empty lists, and a missing
 * user becomes an empty id and username. TeamLocation mapping turns strings into enums with
 * valueOf, so a name that matches no constant throws IllegalArgumentException.
 */
package com.oblania.wikimenu.data.remote

import com.oblania.wikimenu.data.remote.model.team.Member
import com.oblania.wikimenu.data.remote.model.team.StoreInfo
import com.oblania.wikimenu.data.remote.model.team.Team
import com.oblania.wikimenu.data.remote.model.team.TeamInfo
import com.oblania.wikimenu.data.remote.model.team.TeamLocation
import com.oblania.wikimenu.data.remote.model.team.TeamToken
import com.oblania.wikimenu.domine.LocationType
import com.oblania.wikimenu.domine.team.MemberEntity
import com.oblania.wikimenu.domine.team.MemberInfoEntity
import com.oblania.wikimenu.domine.team.StatusMember
import com.oblania.wikimenu.domine.team.StoreInfoEntity
import com.oblania.wikimenu.domine.team.TeamEntity
import com.oblania.wikimenu.domine.team.TeamInfoEntity
import com.oblania.wikimenu.domine.team.TeamLocationEntity
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.team.TokenEntity

fun Team.toTeamEntity() = TeamEntity(
    id = id,
    owner = owner,
    members = members?.toListMemberInfo(),
    name = name,
    locations = locations?.toListEntity().orEmpty()
)

fun TeamToken.toEntity() = TokenEntity(
    memberId = memberId,
    teamId = teamId,
    location = location,
    jwt = jwt
)

fun Member.toEntity() = MemberEntity(
    id = id,
    user = user?.id.orEmpty(),
    username = user?.username.orEmpty(),
    role = role,
    status = status,
    fleetLocation = fleetLocation,
    team = team?.toEntity(),
    location = location?.toEntity(),
    locations = locations?.toListEntity().orEmpty()
)

fun TeamInfo.toEntity() = TeamInfoEntity(
    id = id,
    owner = owner,
    name = name,
    location = location,
    locations = locations.orEmpty()
)

fun List<StoreInfo>.toListEntity() = map { it.toEntity() }

fun StoreInfo.toEntity() = StoreInfoEntity(
    id = id,
    name = name
)

fun List<Member>.toListMember() = map { it.toEntity() }

/**
 * Maps the same fields as Member.toEntity but leaves out team, location and locations; TeamEntity
 * uses it for its member list.
 */
fun Member.toInfoEntity() = MemberInfoEntity(
    id = id,
    user = user?.id.orEmpty(),
    username = user?.username.orEmpty(),
    role = role,
    status = status,
    fleetLocation = fleetLocation
)

fun List<Member>.toListMemberInfo() = map { it.toInfoEntity() }

fun TeamLocation.toEntity(): TeamLocationEntity {
    // valueOf is case-sensitive, so memberStatus and memberRole must match a constant name
    // exactly.
    val member = StatusMember.valueOf(memberStatus)
    val locationType = if (type != null) {
        // The type is uppercased first, so "restaurant" maps to RESTAURANT, and a null type also
        // falls back to RESTAURANT.
        LocationType.valueOf(type.uppercase())
    } else {
        LocationType.RESTAURANT
    }
    return TeamLocationEntity(
        id = id,
        name = name.orEmpty(),
        type = locationType,
        memberStatus = member,
        memberRole = TeamRole.valueOf(memberRole),
        memberObserver = memberObserver
    )
}
