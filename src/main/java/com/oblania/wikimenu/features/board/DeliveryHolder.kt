/*
 * Binds one order into the order card view. It builds a display item for the holder's view type,
 * with location visibility set by the multiLocation flag, then fills the card and its timing.
 * Action and click callbacks are wired only when they are supplied.
 */
package com.oblania.wikimenu.features.board

import android.view.View
import com.oblania.wikimenu.R
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.rol.actions.getActions
import com.oblania.wikimenu.domine.rol.display.Display
import com.oblania.wikimenu.domine.rol.display.getDisplayAsItem
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.features.order.view.OrderHeaderView

open class DeliveryHolder(
    view: View, val viewType: AppView, private val multiLocation: Boolean
) : KabanHolder(view, viewType) {
    private val orderCardView: OrderHeaderView = view.findViewById(R.id.orderItemCard)
    override fun bindOrder(
        list: List<OrderEntity>, position: Int,
        onClickListener: ((order: OrderEntity) -> Unit)?, onClickAction: ((OrderEntity, EventAction) -> Unit)?
    ) {
        val order: OrderEntity = list[position]
        // The copy keeps every other setting from getDisplayAsItem and replaces only location:
        // SHOW when multiLocation is true, HIDE when it is false.
        val displayItem = order.getDisplayAsItem(viewType)
            .copy(location = if (multiLocation) Display.SHOW else Display.HIDE)

        orderCardView.showInfo(order, displayItem)
        orderCardView.onAttachTime(order)
        val actions = order.getActions(viewType)
        // Each action picked on the card is forwarded together with this order; with no callback,
        // no actions are set on the card.
        onClickAction?.let {
            orderCardView.setActions(actions) {
                onClickAction.invoke(order, it)
            }
        }
        onClickListener?.let {
            view.setOnClickListener { onClickListener.invoke(order) }
        }
    }
}
