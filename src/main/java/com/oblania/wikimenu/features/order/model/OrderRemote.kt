/*
 * Describes an order with its place, store, status, details, message token and the courier,
 * kitchen, pos and fleet members assigned to it; only id, rtId, location and client must be
 * supplied.
 */
package com.oblania.wikimenu.features.order.model

data class OrderRemote(
    val id: String,
    val created_at: String? = null,
    val type: String? = null,
    val placeId: String? = null,
    val rtId: String,
    val location: String,
    val storeName: String? = null,
    val status: String? = null,
    val client: String,
    val data: DetailsRemote? = null,
    val messageToken: String? = null,
    val courier: OrderTeamMember? = null,
    val kitchen: OrderTeamMember? = null,
    val pos: OrderTeamMember? = null,
    val fleet: OrderTeamMember? = null,
    val role: String? = null
)
