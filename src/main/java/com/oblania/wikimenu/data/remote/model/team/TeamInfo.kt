/*
 * A lighter team record in which location and locations are plain strings rather than StoreInfo
 * objects.
 */
package com.oblania.wikimenu.data.remote.model.team

data class TeamInfo(
    val id: String,
    val owner: String,
    val name: String? = null,
    val location: String? = null,
    val locations: List<String>? = null
)
