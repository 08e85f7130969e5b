package com.oblania.wikimenu.features.order

import android.view.MenuItem

import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.pager.BoardFragmentAdapter
import com.oblania.wikimenu.features.order.pager.DoingBoardFragmentAdapter
import com.oblania.wikimenu.features.order.pager.OrderBoard
import com.oblania.wikimenu.inject.DaggerApp

class DoingBoardActivity : OrderActivity() {

    /**
     * Built when the activity is constructed. This same instance is returned by getPageAdapter and
     * updated directly by the event handlers.
     */
    private val pageAdapter: DoingBoardFragmentAdapter =
        DoingBoardFragmentAdapter(supportFragmentManager, lifecycle)

    /**
     * Calls super first so the base observers are kept, then adds one observer per status stream.
     */
    override fun setObservers() {
        super.setObservers()

        viewModel.onOrderNew(this) { onNewOrderEvent(it) }
        viewModel.onOrderTodo(this) { onTodoEvent(it) }
        viewModel.onOrderDoing(this) { onDoingOrderEvent(it) }
        viewModel.onOrderDone(this) { onDoneOrderEvent(it) }
    }

    override fun inject() {
        (application as DaggerApp)
            .appComponent
            .ordersComponent
            .inject(this)
    }

    override fun getPageAdapter(): BoardFragmentAdapter {
        return pageAdapter
    }

    override fun setUpOrderAdapter(adapter: BoardFragmentAdapter) {
        // Throws ClassCastException unless the adapter is the DoingBoardFragmentAdapter supplied
        // by getPageAdapter.
        val boardAdapter: DoingBoardFragmentAdapter = adapter as DoingBoardFragmentAdapter
        // All four pages forward clicks the same way; a null menu item throws at the !! before
        // reaching onClickOrderAction.
        boardAdapter.newOrdersAdapter.setOnClickAction { menuItem, order ->
            onClickOrderAction(
                menuItem!!,
                order
            )
        }
        boardAdapter.todoOrdersAdapter.setOnClickAction { menuItem, order ->
            onClickOrderAction(
                menuItem!!,
                order
            )
        }
        boardAdapter.doingOrdersAdapter.setOnClickAction { menuItem, order ->
            onClickOrderAction(
                menuItem!!,
                order
            )
        }
        boardAdapter.doneOrdersAdapter.setOnClickAction { menuItem, order ->
            onClickOrderAction(
                menuItem!!,
                order
            )
        }
    }

    /**
     * Does nothing here, since the per-status observers registered in setObservers refresh the
     * pages.
     */
    override fun onOrdersChange(event: OrderEvent) {}

    private fun onClickOrderAction(menuItem: MenuItem, order: OrderEntity) {
        // Clicks on any menu item other than the next-status button are ignored.
        when (menuItem.itemId) {
            R.id.orderNextStatusButton -> {
                onNextAction(order)
            }
        }
    }

    private fun onNextAction(order: OrderEntity) {
        when (order.status) {
            OrderStatus.NEW -> {
                viewModel.todo(order)
                viewPager.setCurrentItem(OrderBoard.TODO.value, true)
            }
            OrderStatus.TODO -> {
                viewModel.doing(order)
                viewPager.setCurrentItem(OrderBoard.DOING.value, true)
            }
            OrderStatus.DOING -> {
                viewModel.done(order)
                viewPager.setCurrentItem(OrderBoard.DONE.value, true)
            }
            OrderStatus.DONE -> {
                viewModel.delivering(order)
            }
            else -> {}
        }
    }

    private fun onNewOrderEvent(event: OrderEvent) {
        val list = event.list.filter { it.status == OrderStatus.NEW }
        pageAdapter.newOrdersAdapter.update(list)
        setBudget(list.size, OrderBoard.NEW.value)
    }

    private fun onTodoEvent(event: OrderEvent) {
        val list = event.list.filter { it.status == OrderStatus.TODO }
        pageAdapter.todoOrdersAdapter.update(list)
        setBudget(list.size, OrderBoard.TODO.value)
    }

    private fun onDoingOrderEvent(event: OrderEvent) {
        val list = event.list.filter { it.status == OrderStatus.DOING }
        pageAdapter.doingOrdersAdapter.update(list)
        setBudget(list.size, OrderBoard.DOING.value)
    }

    private fun onDoneOrderEvent(event: OrderEvent) {
        val list = event.list.filter { it.status == OrderStatus.DONE }
        pageAdapter.doneOrdersAdapter.update(list)
        setBudget(list.size, OrderBoard.DONE.value)
    }

}
