/*
 * Admin actions for takeaway orders in NEW or REQUEST status, with NEW trailing.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class AdminTakeawayRequest: OrderActions(
    false, false, true, true, true, false, false, false, false,
    StatusOrder.NEW
)
