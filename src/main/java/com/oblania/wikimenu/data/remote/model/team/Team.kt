/*
 * Holds a team with its owner id, members and store locations; members defaults to an empty list,
 * the other optional fields to null.
 */
package com.oblania.wikimenu.data.remote.model.team

data class Team(
    val id: String,
    val owner: String,
    val members: List<Member>? = emptyList(),
    val name: String? = null,
    val location: StoreInfo? = null,
    val locations: List<StoreInfo>? = null

)
