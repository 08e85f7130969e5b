/*
 * Admin actions for delivered takeaway orders: only the third flag is set, with no trailing
 * status.
 */
package com.oblania.wikimenu.domine.rol.actions

class AdminTakeawayDelivered: OrderActions(
    false, false, true, false, false, false, false, false, false, null
)
