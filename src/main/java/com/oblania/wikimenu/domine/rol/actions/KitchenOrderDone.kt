/*
 * Action set that allows print, doing and delivering, with DELIVERING as the next status.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

internal class KitchenOrderDone
    :OrderActions(print = true, doing = true, delivering = true, next = StatusOrder.DELIVERING)
