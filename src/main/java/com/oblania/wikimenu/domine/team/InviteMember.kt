/*
 * Invites someone to a team role, identified by an optional user or email.
 */
package com.oblania.wikimenu.domine.team

data class InviteMember(
    val teamId: String,
    val user: String? = null,
    val email: String? = null,
    val role: TeamRole,
    val mute: Boolean? = null,
) {

}
