/*
 * Shows the delivery board with three pages: new, delivering and delivered. Each page's list is
 * replaced from its own view model event. Tapping a row's next-status button moves the order one
 * step forward through the view model and switches the pager.
 */
package com.oblania.wikimenu.features.order

import android.view.MenuItem

import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.pager.BoardFragmentAdapter
import com.oblania.wikimenu.features.order.pager.DeliveryBoard
import com.oblania.wikimenu.features.order.pager.DeliveryBoardFragmentAdapter
import com.oblania.wikimenu.inject.DaggerApp
import com.google.android.material.appbar.MaterialToolbar

class DeliveryBoardActivity : OrderActivity() {

    private val pageAdapter: DeliveryBoardFragmentAdapter =
        DeliveryBoardFragmentAdapter(supportFragmentManager, lifecycle)


    override fun setObservers() {
        super.setObservers()
        // Each observer swaps in the whole list for its page, not a change set.
        viewModel.onOrderDone(this) {
            onNewOrderEvent(it)
        }
        viewModel.onOrderDelivering(this) {
            onDeliveringEvent(it)
        }
        viewModel.onOrderDelivered(this) {
            onDeliveredEvent(it)
        }
    }

    override fun binViews() {
        super.binViews()
        val toolbar: MaterialToolbar = findViewById(R.id.ordersToolbar)
        toolbar.title = getString(R.string.label_delivery_board)
    }


    override fun inject() {
        (application as DaggerApp).appComponent.ordersComponent.inject(this)
    }

    override fun getPageAdapter(): BoardFragmentAdapter {
        return pageAdapter
    }

    override fun setUpOrderAdapter(adapter: BoardFragmentAdapter) {
        // Only the next-status button acts; a null item or any other menu id is ignored.
        pageAdapter.newOrdersAdapter.setOnClickAction { item: MenuItem?, order: OrderEntity ->
            if (item != null && item.itemId == R.id.orderNextStatusButton) {
                onClickDeliveringAction(order)
            }
        }

        pageAdapter.deliveringOrdersAdapter.setOnClickAction { item: MenuItem?, order: OrderEntity ->
            if (item != null && item.itemId == R.id.orderNextStatusButton) {
                onClickDeliveredAction(order)
            }
        }
        // On the delivered page, clicks have no effect.
        pageAdapter.deliveredOrdersAdapter.setOnClickAction { item: MenuItem?, _: OrderEntity ->
            item?.itemId
        }
    }

    private fun onClickDeliveringAction(order: OrderEntity) {
        viewModel.delivering(order)
        // Switch to the delivering page so the order just moved is in view.
        viewPager.setCurrentItem(DeliveryBoard.DELIVERING.value, true)
    }

    private fun onClickDeliveredAction(order: OrderEntity) {
        viewModel.delivered(order)
        // After delivery the board goes back to the new page, not the delivered one.
        viewPager.setCurrentItem(DeliveryBoard.NEW.value, true)
    }

    private fun onNewOrderEvent(event: OrderEvent) {
        pageAdapter.newOrdersAdapter.update(event.list)
        // The badge gets the list size and the page index; the delivered page never gets a count.
        setBudget(event.list.size , DeliveryBoard.NEW.value)
    }

    private fun onDeliveringEvent(event: OrderEvent) {
        pageAdapter.deliveringOrdersAdapter.update(event.list)
        setBudget(event.list.size , DeliveryBoard.DELIVERING.value)
    }

    private fun onDeliveredEvent(event: OrderEvent) {
        pageAdapter.deliveredOrdersAdapter.update(event.list)
    }

    /**
     * Left empty because the three status events above already feed every page.
     */
    override fun onOrdersChange(event: OrderEvent) {
        // do nothing
    }
}
