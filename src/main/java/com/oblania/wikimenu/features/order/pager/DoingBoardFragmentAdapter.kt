package com.oblania.wikimenu.features.order.pager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.oblania.wikimenu.R
import com.oblania.wikimenu.features.order.OrderAdapter

class DoingBoardFragmentAdapter(manager: FragmentManager, lifecycle: Lifecycle)
    : BoardFragmentAdapter(manager, lifecycle) {

    /**
     * Each call builds a fresh list of the same lazily created fragments; the order matches
     * OrderBoard values 0 to 3.
     */
    override val listFragments: List<OrdersFragment>
        get() = listOf(newFragment, todoFragment, doingFragment, doneFragment)
    override val arrayTags: Int
        get() = R.array.array_taps_doing

    /**
     * Public and shared with the fragment built below, so data put in an adapter appears on its
     * page.
     */
    val newOrdersAdapter = OrderAdapter()
    val todoOrdersAdapter = OrderAdapter()
    val doingOrdersAdapter = OrderAdapter()
    val doneOrdersAdapter = OrderAdapter()

    private val newFragment by lazy { OrdersFragment(newOrdersAdapter) }
    private val todoFragment by lazy { OrdersFragment(todoOrdersAdapter) }
    private val doingFragment by lazy { OrdersFragment(doingOrdersAdapter) }
    private val doneFragment by lazy { OrdersFragment(doneOrdersAdapter) }
}
