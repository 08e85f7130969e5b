/*
 * Holds one order as the full domain record, with optional courier, kitchen, pos and fleet
 * members, and answers simple questions about who is assigned. The assignment checks compare the
 * member's user with the given user's id.
 */
package com.oblania.wikimenu.domine.order

import com.oblania.wikimenu.domine.LocationInfo
import com.oblania.wikimenu.domine.team.TeamRole
import com.oblania.wikimenu.domine.user.UserApp

data class OrderEntity(
    override val id: String,
    override val location: String,
    override val status: StatusOrder,
    override val rtId: String,
    val type: TypeOrder,
    val placeId: String,
    val client: String,
    val timestamp: Long = 0,
    val createdAt: String? = null,
    val details: DetailsOrder? = null,
    val courier: EntityOrderMember? = null,
    val kitchen: EntityOrderMember? = null,
    val pos: EntityOrderMember? = null,
    val fleet: EntityOrderMember? = null,
    val storeName: String? = null,
    val role: TeamRole? = null,
    @Deprecated("Use storeName, will be deleted soon ")
    val locationInfo: LocationInfo? = null
) : OrderKey {
    val orderType: TypeOrder
        get() = type

    fun isFleetAssigned(user: UserApp): Boolean {
        return fleet?.user == user.id
    }

    fun isCourierAssigned(user: UserApp): Boolean {
        return courier?.user == user.id
    }

    fun hasFleetOrCourier(): Boolean {
        return courier != null || fleet != null
    }

    /**
     * Only DELIVERY and PICKUP_DELIVERY need a courier; every other type falls through to false.
     */
    fun requiresCourier(): Boolean {
        return when (orderType) {
            TypeOrder.DELIVERY, TypeOrder.PICKUP_DELIVERY -> true
            else -> false
        }
    }
}
