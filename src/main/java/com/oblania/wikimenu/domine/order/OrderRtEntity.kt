/*
 * Holds the slim realtime view of an order, with members kept as plain user ids, and compares it
 * with a stored OrderEntity to choose how that entity is refreshed.
 */
package com.oblania.wikimenu.domine.order

data class OrderRtEntity(
        override val rtId: String,
        override val id: String,
        override val location: String,
        val timestamp: Long = 0,
        val client: String,
        override val status: StatusOrder,
        val courier: String? = null,
        val kitchen: String? = null,
        val fleet: String? = null,
) : OrderKey {

    enum class Changes {
        UPDATE_STATUS,
        MUST_FETCH,
        NONE
    }

    fun checkChanges(entity: OrderEntity): Changes {
        val courierId = entity.courier?.user
        val kitchenId = entity.kitchen?.user
        val fleetId = entity.fleet?.user

        val changeStatus = status != entity.status
        val changeCourier = courier != courierId
        val changeKitchen = kitchen != kitchenId
        val changeFleet = fleet != fleetId

        // A member change outranks a status change, so a differing courier plus a differing status
        // yields MUST_FETCH, because updateStatus can only patch the status.
        return when {
            changeCourier || changeKitchen || changeFleet -> {
                Changes.MUST_FETCH
            }

            changeStatus -> {
                Changes.UPDATE_STATUS
            }

            else -> Changes.NONE
        }
    }

    /**
     * Copies the given entity with this realtime status, keeping all other fields.
     */
    fun updateStatus(orderEntity: OrderEntity): OrderEntity {
        return orderEntity.copy(status =  status)
    }
}
