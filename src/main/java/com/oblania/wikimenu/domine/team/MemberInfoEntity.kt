/*
 * Holds a team member's identity, role, status and optional fleet location, with role checks;
 * isAdminDelivery is true for ADMIN or POS.
 */
package com.oblania.wikimenu.domine.team

import com.oblania.wikimenu.domine.team.TeamRole.*

open class MemberInfoEntity(
    open val id: String,
    open val user: String,
    open val username: String,
    open val role: TeamRole,
    open val status: StatusMember,
    open val fleetLocation: String?
) {

    // For user u1 and username cook this gives "ID: u1,  @cook", with two spaces before the @.
    fun toUsernameText(): String {
        return "ID: $user" +
                "," + "  @${username}"
    }

    fun isPos(): Boolean = role == POS
    fun isAdmin(): Boolean = role == ADMIN
    fun isAdminDelivery(): Boolean = role.isAdminDelivery()
    fun isFleet(): Boolean = role == FLEET
}
