/*
 * Pairs a location's id, name and type with a member's status, role and observer flag.
 */
package com.oblania.wikimenu.data.remote.model.team

data class TeamLocation(
    val id: String,
    val name: String? = null,
    val type: String? = null,
    val memberStatus: String,
    val memberRole: String,
    val memberObserver: Boolean
)
