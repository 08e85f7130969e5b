/*
 * Team summary that keeps locations as plain strings, not store objects.
 */
package com.oblania.wikimenu.domine.team

data class TeamInfoEntity(
    val id: String,
    val owner: String? = null,
    val name: String? = null,
    val location: String? = null,
    val locations: List<String>,
)
