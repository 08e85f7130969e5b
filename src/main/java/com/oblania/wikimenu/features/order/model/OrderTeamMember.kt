/*
 * Groups a team member's id, user info, role and status with an optional fleet location.
 */
package com.oblania.wikimenu.features.order.model

data class OrderTeamMember(
    val id: String, val user: UserInfoMember, val role: String,
    val status: String, val fleetLocation: String?,
)
