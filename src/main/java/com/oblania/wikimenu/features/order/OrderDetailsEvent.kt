/*
 * Event that carries an order together with its app view, display settings and action settings,
 * typed as an EventOrders subtype.
 */
package com.oblania.wikimenu.features.order

import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.rol.actions.OrderActions
import com.oblania.wikimenu.domine.rol.display.OrderDisplay
import com.oblania.wikimenu.domine.user.AppView

data class OrderDetailsEvent(
        val order: OrderEntity,
        val appView: AppView,
        val display: OrderDisplay,
        val action: OrderActions
)  : EventOrders()
