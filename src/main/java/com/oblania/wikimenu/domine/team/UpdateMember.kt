/*
 * Pairs a member id with the StatusMember to apply to it.
 */
package com.oblania.wikimenu.domine.team

data class UpdateMember (
    val memberId: String,
    val status: StatusMember
)
