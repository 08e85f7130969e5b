package com.oblania.wikimenu.domine.team

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.order.StatusOrder.*
import com.oblania.wikimenu.domine.team.TeamRole.*
import com.oblania.wikimenu.domine.user.UserApp

/**
 * Orders in REQUEST, NEW or REJECTED status are visible only to ADMIN and POS; every other status
 * passes for all roles.
 */
fun TeamRole.displayByStatus(fetchOrder: OrderEntity): Boolean{
    if (fetchOrder.status == REQUEST || fetchOrder.status == NEW || fetchOrder.status == REJECTED) {
        // es una nueva orden a la que no se puede acceder por cualquier rol menos ADMIN - POS
        return this == ADMIN || this == POS
    }

    return true
}

/**
 * Status is not checked here. FLEET and COURIER are limited to their assigned orders, and all
 * other roles always pass.
 */
fun TeamRole.displayByAssignation(user: UserApp, fetchOrder: OrderEntity): Boolean {
    if (this == FLEET) {
        // un miembro de FLEET solo puede ver ordenes que le estan asignadas
        return fetchOrder.isFleetAssigned(user)
    }

    if (this == COURIER) {
        // un miembro de COURIER solo puede ver ordenes que le estan asignadas
        return fetchOrder.isCourierAssigned(user)
    }

    return true
}

fun TeamRole.isAdminDelivery(): Boolean {
    return this == ADMIN || this == POS
}

/**
 * Unlike isAdminDelivery, this also includes FLEET.
 */
fun TeamRole.isAdminAssignation(): Boolean {
    return this == ADMIN || this == FLEET || this == POS
}
