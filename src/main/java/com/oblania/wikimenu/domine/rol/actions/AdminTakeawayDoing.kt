/*
 * Admin actions for takeaway orders in DOING status, with DONE trailing.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

class AdminTakeawayDoing: OrderActions(
    false, false, true, false, false, false, true, false, true,
    StatusOrder.DONE
)
