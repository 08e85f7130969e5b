/*
 * Base holder for order rows. Subclasses bind through bindOrder, which receives both optional
 * callbacks, and the generic bindItem from ItemHolder is overridden to do nothing.
 */
package com.oblania.wikimenu.features.board

import android.view.MenuItem
import android.view.View
import com.oblania.wikimenu.domine.order.EventAction
import com.oblania.wikimenu.domine.order.OrderEntity
import com.oblania.wikimenu.domine.user.AppView
import com.oblania.wikimenu.ui.custom.ItemHolder

abstract class KabanHolder(view: View, val typeView: AppView): ItemHolder<OrderEntity>(view) {
    /**
     * Receives the whole list and a position rather than one order, so implementations index the
     * list themselves.
     */
    abstract fun bindOrder(list: List<OrderEntity>,
                           position: Int,
                           onClickListener: ((order: OrderEntity)-> Unit)?,
                           onClickAction: ((OrderEntity, EventAction) -> Unit)?
    )

    // Orders are bound through bindOrder; generic items are ignored here.
    override fun bindItem(
        list: List<OrderEntity>,
        position: Int,
        onClickListener: (Int) -> Unit,
        onMoreListener: (MenuItem, Int) -> Boolean
    ) {

    }
}
