/*
 * Plain record of one order member, where only fleetLocation may be null.
 */
package com.oblania.wikimenu.domine.order

data class EntityOrderMember(
    val id: String,
    val user: String,
    val username: String,
    val role: String,
    val status: String,
    val fleetLocation: String?
)
