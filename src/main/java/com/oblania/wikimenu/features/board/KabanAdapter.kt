/*
 * Adapter base that stores optional order-click and action callbacks and passes them, with the
 * list and position, to each holder's bindOrder.
 */
package com.oblania.wikimenu.features.board

import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.custom.BaseItemCardAdapter

abstract class KabanAdapter(view: AppView): BaseItemCardAdapter<OrderEntity, KabanHolder>() {
    /**
     * Both callbacks stay null until their setters run. A callback set after rows are bound
     * reaches only rows bound later.
     */
    private var clickOrder: ((OrderEntity)-> Unit)? = null
    private var clickOrderAction: ((OrderEntity, EventAction)-> Unit) ? = null
    var appView: AppView = view
    override fun onBindViewHolder(holder: KabanHolder, position: Int) {
        holder.bindOrder(list, position, clickOrder, clickOrderAction)

    }

    fun setClickOrder(function: (OrderEntity) -> Unit) {
        clickOrder = function
    }
    fun setClickOrderAction(function: (OrderEntity, EventAction) -> Unit) {
        clickOrderAction = function
    }

}
