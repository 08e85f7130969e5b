/*
 * Carries the id of a member to accept, with an optional mute flag.
 */
package com.oblania.wikimenu.domine.team

data class AcceptMember (
    val memberId: String,
    val mute: Boolean? = null
)
