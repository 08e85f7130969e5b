/*
 * Admin actions for takeaway orders in DONE status, with DELIVERED trailing rather than
 * DELIVERING.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class AdminTakeawayDone: OrderActions(
    false, false, true, false, false, false, false, false, true,
    StatusOrder.DELIVERED
)
