package com.oblania.wikimenu.data.remote.model.team

/**
 * Creates the team of a location; the caller becomes its owner.
 */
data class PostTeam(
    val location: String
)
