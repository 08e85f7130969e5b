/*
 * Action set that allows print and done, with DONE as the next status.
 */
package com.oblania.wikimenu.domine.rol.actions

import com.oblania.wikimenu.domine.order.StatusOrder

internal class KitchenOrderDoing
    :OrderActions(print = true, done = true, next = StatusOrder.DONE)
